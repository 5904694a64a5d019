/*
 * Injects the presenter into a SettingPwdActivity. The Provider passed to create or the
 * constructor is kept, and each injectMembers call takes one SettingPwdPresenter from it and hands
 * it, with the activity, to the base activity's injector.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import com.eb.ddyg.mvp.main.presenter.SettingPwdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPwdActivity_MembersInjector implements MembersInjector<SettingPwdActivity> {
  private final Provider<SettingPwdPresenter> mPresenterProvider;

  public SettingPwdActivity_MembersInjector(Provider<SettingPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPwdActivity> create(
      Provider<SettingPwdPresenter> mPresenterProvider) {
    return new SettingPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPwdActivity instance) {
    // get() runs once per injection; whether activities share a presenter depends on the
    // Provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

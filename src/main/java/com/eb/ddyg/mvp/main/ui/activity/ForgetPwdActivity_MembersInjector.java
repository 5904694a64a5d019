/*
 * Supplies ForgetPwdActivity with its presenter. Each injectMembers call takes a value from the
 * held Provider and passes it to the base activity's presenter setter. The static create method
 * only wraps the constructor.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import com.eb.ddyg.mvp.main.presenter.ForgetPwdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // get() runs on each injection, so whether the presenter is new or shared depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects a StartUpPresenter into a StartUpActivity. create or the constructor keeps the Provider,
 * and each injectMembers call takes one presenter from it and passes it, with the activity, to the
 * base activity's injector.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import com.eb.ddyg.mvp.main.presenter.StartUpPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUpActivity_MembersInjector implements MembersInjector<StartUpActivity> {
  private final Provider<StartUpPresenter> mPresenterProvider;

  public StartUpActivity_MembersInjector(Provider<StartUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartUpActivity> create(
      Provider<StartUpPresenter> mPresenterProvider) {
    return new StartUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

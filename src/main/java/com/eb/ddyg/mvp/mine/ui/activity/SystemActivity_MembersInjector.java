/*
 * Supplies SystemActivity with its presenter for Dagger. The injector keeps a Provider, and each
 * injectMembers call gets a presenter from it and passes it to BaseActivity_MembersInjector, which
 * stores it as the activity's mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.SystemPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemActivity_MembersInjector implements MembersInjector<SystemActivity> {
  private final Provider<SystemPresenter> mPresenterProvider;

  public SystemActivity_MembersInjector(Provider<SystemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemActivity> create(
      Provider<SystemPresenter> mPresenterProvider) {
    return new SystemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

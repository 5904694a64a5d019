/*
 * Supplies SystemMessageActivity with its presenter for Dagger. The injector holds a Provider. On
 * each injectMembers call it gets a presenter from that provider and passes it to
 * BaseActivity_MembersInjector, which sets it as the activity's mPresenter before the activity
 * uses it.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.SystemMessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageActivity_MembersInjector implements MembersInjector<SystemMessageActivity> {
  private final Provider<SystemMessagePresenter> mPresenterProvider;

  public SystemMessageActivity_MembersInjector(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessageActivity> create(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    return new SystemMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger member injector for AllListActivity: injectMembers takes a presenter from the held
 * provider and stores it in the activity's mPresenter through BaseActivity_MembersInjector. create
 * is the factory that wraps the provider.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import com.eb.ddyg.mvp.home.presenter.AllListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllListActivity_MembersInjector implements MembersInjector<AllListActivity> {
  private final Provider<AllListPresenter> mPresenterProvider;

  public AllListActivity_MembersInjector(Provider<AllListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllListActivity> create(
      Provider<AllListPresenter> mPresenterProvider) {
    return new AllListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies a StoreDetailActivity with its presenter: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from it and sets it on the activity through the base
 * activity's injector. The activity's requests then go to that presenter.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import com.eb.ddyg.mvp.home.presenter.StoreDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  private final Provider<StoreDetailPresenter> mPresenterProvider;

  public StoreDetailActivity_MembersInjector(Provider<StoreDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDetailActivity> create(
      Provider<StoreDetailPresenter> mPresenterProvider) {
    return new StoreDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies a SelectCouponActivity with its presenter: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and stores it on the activity through
 * the base activity's injector.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import com.eb.ddyg.mvp.home.presenter.SelectCouponPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectCouponActivity_MembersInjector implements MembersInjector<SelectCouponActivity> {
  private final Provider<SelectCouponPresenter> mPresenterProvider;

  public SelectCouponActivity_MembersInjector(Provider<SelectCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCouponActivity> create(
      Provider<SelectCouponPresenter> mPresenterProvider) {
    return new SelectCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponActivity instance) {
    // The presenter is fetched when injection runs, not in the constructor, so the provider is
    // asked once for each injected activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

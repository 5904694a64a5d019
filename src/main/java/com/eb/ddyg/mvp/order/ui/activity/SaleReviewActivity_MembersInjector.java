/*
 * Dagger members injector for SaleReviewActivity: it gets a SaleReviewPresenter from the provider
 * and passes it to the base activity's injector, which sets the presenter field held by the base
 * class.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import com.eb.ddyg.mvp.order.presenter.SaleReviewPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SaleReviewActivity_MembersInjector implements MembersInjector<SaleReviewActivity> {
  private final Provider<SaleReviewPresenter> mPresenterProvider;

  public SaleReviewActivity_MembersInjector(Provider<SaleReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleReviewActivity> create(
      Provider<SaleReviewPresenter> mPresenterProvider) {
    return new SaleReviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleReviewActivity instance) {
    // The provider is asked on every injection, and its scope decides whether the instance is
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for SaleOrderActivity. Each injectMembers call takes one
 * SaleOrderPresenter from the held provider and passes it to the shared
 * BaseActivity_MembersInjector.injectMPresenter routine.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import com.eb.ddyg.mvp.order.presenter.SaleOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOrderActivity_MembersInjector implements MembersInjector<SaleOrderActivity> {
  private final Provider<SaleOrderPresenter> mPresenterProvider;

  public SaleOrderActivity_MembersInjector(Provider<SaleOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleOrderActivity> create(
      Provider<SaleOrderPresenter> mPresenterProvider) {
    return new SaleOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleOrderActivity instance) {
    // A new get() runs per injection; whether the presenter instance is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

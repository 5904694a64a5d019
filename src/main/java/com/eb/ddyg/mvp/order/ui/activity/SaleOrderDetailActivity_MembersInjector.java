/*
 * Gives SaleOrderDetailActivity its presenter. It takes one from the stored provider and passes it
 * to the base activity's injector, which sets the presenter field.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import com.eb.ddyg.mvp.order.presenter.SaleOrderDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOrderDetailActivity_MembersInjector implements MembersInjector<SaleOrderDetailActivity> {
  private final Provider<SaleOrderDetailPresenter> mPresenterProvider;

  public SaleOrderDetailActivity_MembersInjector(
      Provider<SaleOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleOrderDetailActivity> create(
      Provider<SaleOrderDetailPresenter> mPresenterProvider) {
    return new SaleOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleOrderDetailActivity instance) {
    // This runs once per injection, in the component's inject call in setupActivityComponent.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for OrderFragment. It keeps a provider of OrderPresenter and, on each
 * injection, gets a presenter from it and passes it to the base fragment's presenter setter.
 */
package com.eb.ddyg.mvp.order.ui.fragment;

import com.eb.ddyg.mvp.order.presenter.OrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // get() is called once per injection; whether it returns a new instance depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}

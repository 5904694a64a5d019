/*
 * Supplies CartFragment with its presenter: injectMembers takes a fresh CartPresenter from the
 * provider and assigns it through the base fragment's injector, which setupFragmentComponent's
 * inject call relies on before any presenter use.
 */
package com.eb.ddyg.mvp.cart.ui.fragment;

import com.eb.ddyg.mvp.cart.presenter.CartPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter> mPresenterProvider;

  public CartFragment_MembersInjector(Provider<CartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<CartPresenter> mPresenterProvider) {

    return new CartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}

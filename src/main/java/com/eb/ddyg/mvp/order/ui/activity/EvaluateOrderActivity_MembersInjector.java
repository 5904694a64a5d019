/*
 * Dagger members injector for the review screen: it holds a provider for its presenter, and each
 * injectMembers call takes a presenter from the provider and sets it as the activity's mPresenter
 * through the base activity's injector.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import com.eb.ddyg.mvp.order.presenter.EvaluateOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateOrderActivity_MembersInjector
    implements MembersInjector<EvaluateOrderActivity> {
  private final Provider<EvaluateOrderPresenter> mPresenterProvider;

  public EvaluateOrderActivity_MembersInjector(
      Provider<EvaluateOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateOrderActivity> create(
      Provider<EvaluateOrderPresenter> mPresenterProvider) {
    return new EvaluateOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateOrderActivity instance) {
    // Calls the provider once per injection, so scoping decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Puts ApplySaleActivity's presenter in place: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and hands it to the base activity's injector.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import com.eb.ddyg.mvp.order.presenter.ApplySalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplySaleActivity_MembersInjector implements MembersInjector<ApplySaleActivity> {
  private final Provider<ApplySalePresenter> mPresenterProvider;

  public ApplySaleActivity_MembersInjector(Provider<ApplySalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplySaleActivity> create(
      Provider<ApplySalePresenter> mPresenterProvider) {
    return new ApplySaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplySaleActivity instance) {
    // Calls get() once per injection and stores the result as the activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for the review success screen: injectMembers takes a presenter from the
 * stored provider and sets it as the activity's mPresenter through the base activity's injector
 * helper.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import com.eb.ddyg.mvp.order.presenter.EvaluateSuccessPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateSuccessActivity_MembersInjector
    implements MembersInjector<EvaluateSuccessActivity> {
  private final Provider<EvaluateSuccessPresenter> mPresenterProvider;

  public EvaluateSuccessActivity_MembersInjector(
      Provider<EvaluateSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateSuccessActivity> create(
      Provider<EvaluateSuccessPresenter> mPresenterProvider) {
    return new EvaluateSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateSuccessActivity instance) {
    // The provider is called on every injection, so whether instances repeat depends on how it is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

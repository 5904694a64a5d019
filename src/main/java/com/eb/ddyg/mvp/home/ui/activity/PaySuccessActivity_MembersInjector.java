/*
 * Supplies PaySuccessActivity's presenter: each injectMembers call takes a presenter from the
 * provider given at creation and passes it to the base activity's helper, which stores it as
 * mPresenter.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import com.eb.ddyg.mvp.home.presenter.PaySuccessPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<PaySuccessPresenter> mPresenterProvider;

  public PaySuccessActivity_MembersInjector(Provider<PaySuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is requested until injectMembers runs.
   */
  public static MembersInjector<PaySuccessActivity> create(
      Provider<PaySuccessPresenter> mPresenterProvider) {
    return new PaySuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

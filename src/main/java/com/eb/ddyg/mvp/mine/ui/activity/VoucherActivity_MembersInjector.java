/*
 * Gives a VoucherActivity its presenter. The injector holds a Provider of VoucherPresenter, and
 * every injectMembers call pulls one presenter and passes it to the base activity's shared
 * presenter injection.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.VoucherPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivity_MembersInjector implements MembersInjector<VoucherActivity> {
  private final Provider<VoucherPresenter> mPresenterProvider;

  public VoucherActivity_MembersInjector(Provider<VoucherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoucherActivity> create(
      Provider<VoucherPresenter> mPresenterProvider) {
    return new VoucherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {
    // The provider is asked on each injection, so the activity gets whatever presenter the
    // provider returns when this runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

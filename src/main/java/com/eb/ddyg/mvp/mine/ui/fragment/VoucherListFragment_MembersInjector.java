/*
 * Dagger members injector for VoucherListFragment. It keeps the presenter provider passed to its
 * constructor or to create. injectMembers asks that provider for a presenter and passes it, with
 * the fragment, to the base fragment's injector, which fills mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import com.eb.ddyg.mvp.mine.presenter.VouherListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherListFragment_MembersInjector implements MembersInjector<VoucherListFragment> {
  private final Provider<VouherListPresenter> mPresenterProvider;

  public VoucherListFragment_MembersInjector(Provider<VouherListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoucherListFragment> create(
      Provider<VouherListPresenter> mPresenterProvider) {
    return new VoucherListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

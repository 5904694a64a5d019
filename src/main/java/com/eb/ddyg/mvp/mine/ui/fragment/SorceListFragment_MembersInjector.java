/*
 * Dagger members injector for SorceListFragment. It keeps the presenter provider passed to its
 * constructor or to create. injectMembers asks that provider for a presenter and passes it, with
 * the fragment, to the base fragment's injector, which fills mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import com.eb.ddyg.mvp.mine.presenter.SorceListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SorceListFragment_MembersInjector implements MembersInjector<SorceListFragment> {
  private final Provider<SorceListPresenter> mPresenterProvider;

  public SorceListFragment_MembersInjector(Provider<SorceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SorceListFragment> create(
      Provider<SorceListPresenter> mPresenterProvider) {
    return new SorceListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SorceListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

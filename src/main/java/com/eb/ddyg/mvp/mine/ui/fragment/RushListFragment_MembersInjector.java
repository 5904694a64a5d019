/*
 * Dagger members injector for RushListFragment. It keeps the presenter provider passed to its
 * constructor or to create. injectMembers asks that provider for a presenter and passes it, with
 * the fragment, to the base fragment's injector, which fills mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import com.eb.ddyg.mvp.mine.presenter.RushListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RushListFragment_MembersInjector implements MembersInjector<RushListFragment> {
  private final Provider<RushListPresenter> mPresenterProvider;

  public RushListFragment_MembersInjector(Provider<RushListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RushListFragment> create(
      Provider<RushListPresenter> mPresenterProvider) {
    return new RushListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RushListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

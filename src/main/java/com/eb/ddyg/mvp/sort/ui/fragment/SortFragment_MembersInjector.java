/*
 * Injects a SortFragment. It takes a presenter from the held provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter; create is a static factory that builds this
 * injector.
 */
package com.eb.ddyg.mvp.sort.ui.fragment;

import com.eb.ddyg.mvp.sort.presenter.SortPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SortFragment_MembersInjector implements MembersInjector<SortFragment> {
  private final Provider<SortPresenter> mPresenterProvider;

  public SortFragment_MembersInjector(Provider<SortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SortFragment> create(Provider<SortPresenter> mPresenterProvider) {
    return new SortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SortFragment instance) {
    // The provider is asked on every injection, so its scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

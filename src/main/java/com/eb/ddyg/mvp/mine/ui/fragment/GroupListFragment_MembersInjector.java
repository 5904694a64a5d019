/*
 * Dagger members injector that gives a GroupListFragment its presenter, taking it from a provider
 * and passing the assignment to the base fragment's injector.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import com.eb.ddyg.mvp.mine.presenter.GroupListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListFragment_MembersInjector
    implements MembersInjector<GroupListFragment> {
  private final Provider<GroupListPresenter> mPresenterProvider;

  public GroupListFragment_MembersInjector(Provider<GroupListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<GroupListPresenter> mPresenterProvider) {
    return new GroupListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // Calls the provider on every injection, so whether the presenter instance is shared depends
    // on the provider's binding.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}

/*
 * Injects RushActivity's presenter: injectMembers takes a RushPresenter from the provider given to
 * the constructor or to create and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.RushPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RushActivity_MembersInjector implements MembersInjector<RushActivity> {
  private final Provider<RushPresenter> mPresenterProvider;

  public RushActivity_MembersInjector(Provider<RushPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RushActivity> create(Provider<RushPresenter> mPresenterProvider) {
    return new RushActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RushActivity instance) {
    // Each injection calls get() again, so instance sharing is decided by the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}

/*
 * Supplies FootActivity with its presenter: each injectMembers call takes a FootPresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.FootPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootActivity_MembersInjector implements MembersInjector<FootActivity> {
  private final Provider<FootPresenter> mPresenterProvider;

  public FootActivity_MembersInjector(Provider<FootPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<FootActivity> create(
      Provider<FootPresenter> mPresenterProvider) {
    return new FootActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FootActivity instance) {
    // Whether get returns a new presenter or a shared one depends on how the provider was bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

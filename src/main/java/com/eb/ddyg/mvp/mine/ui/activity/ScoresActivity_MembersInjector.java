/*
 * Supplies ScoresActivity with its presenter for Dagger. The injector keeps a Provider, and on
 * each injectMembers call it gets a presenter from that provider and hands it to
 * BaseActivity_MembersInjector, which sets it on the activity as mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.ScoresPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoresActivity_MembersInjector implements MembersInjector<ScoresActivity> {
  private final Provider<ScoresPresenter> mPresenterProvider;

  public ScoresActivity_MembersInjector(Provider<ScoresPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScoresActivity> create(
      Provider<ScoresPresenter> mPresenterProvider) {
    return new ScoresActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScoresActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

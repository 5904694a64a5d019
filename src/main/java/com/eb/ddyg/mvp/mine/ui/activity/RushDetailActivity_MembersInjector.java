/*
 * Dagger members injector for RushDetailActivity. It keeps the presenter provider it was created
 * with, and injectMembers takes one presenter from that provider and passes it, with the activity,
 * to BaseActivity_MembersInjector.injectMPresenter. create is the static factory returning a new
 * injector.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.RushDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RushDetailActivity_MembersInjector implements MembersInjector<RushDetailActivity> {
  private final Provider<RushDetailPresenter> mPresenterProvider;

  public RushDetailActivity_MembersInjector(Provider<RushDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RushDetailActivity> create(
      Provider<RushDetailPresenter> mPresenterProvider) {
    return new RushDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RushDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

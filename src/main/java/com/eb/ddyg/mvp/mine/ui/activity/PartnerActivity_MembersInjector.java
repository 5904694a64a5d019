/*
 * Injects PartnerActivity's presenter: each injectMembers call takes a PartnerPresenter from the
 * stored provider and passes it to BaseActivity_MembersInjector.injectMPresenter along with the
 * activity.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.PartnerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerActivity_MembersInjector implements MembersInjector<PartnerActivity> {
  private final Provider<PartnerPresenter> mPresenterProvider;

  public PartnerActivity_MembersInjector(Provider<PartnerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PartnerActivity> create(
      Provider<PartnerPresenter> mPresenterProvider) {
    return new PartnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PartnerActivity instance) {
    // The provider is queried on every injection, so whether instances are shared depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}

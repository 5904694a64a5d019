/*
 * Injects PartnerApplyActivity's presenter: injectMembers pulls a PartnerApplyPresenter from the
 * provider given at construction or through create and passes it to
 * BaseActivity_MembersInjector.injectMPresenter with the target activity.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.PartnerApplyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerApplyActivity_MembersInjector implements MembersInjector<PartnerApplyActivity> {
  private final Provider<PartnerApplyPresenter> mPresenterProvider;

  public PartnerApplyActivity_MembersInjector(Provider<PartnerApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PartnerApplyActivity> create(
      Provider<PartnerApplyPresenter> mPresenterProvider) {
    return new PartnerApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PartnerApplyActivity instance) {
    // A fresh get() happens on every call; whether it returns a shared instance is up to the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}

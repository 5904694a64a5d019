package com.eb.ddyg.mvp.main.ui.activity;

import com.eb.ddyg.mvp.main.presenter.BindingInvitePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider given at construction.
 */
public final class BindingInviteActivity_MembersInjector implements MembersInjector<BindingInviteActivity> {
  private final Provider<BindingInvitePresenter> mPresenterProvider;

  public BindingInviteActivity_MembersInjector(Provider<BindingInvitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindingInviteActivity> create(
      Provider<BindingInvitePresenter> mPresenterProvider) {
    return new BindingInviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindingInviteActivity instance) {
    // Calls get() on every injection, so the provider's scope decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

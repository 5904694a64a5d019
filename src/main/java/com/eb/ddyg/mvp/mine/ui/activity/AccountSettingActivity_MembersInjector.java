/*
 * Injects the presenter into an AccountSettingActivity. The Provider of AccountSettingPresenter
 * passed to the constructor or create is kept. Each injectMembers call takes one instance from it
 * and passes it to BaseActivity_MembersInjector.injectMPresenter, so the activity's mPresenter is
 * set.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.AccountSettingPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivity_MembersInjector implements MembersInjector<AccountSettingActivity> {
  private final Provider<AccountSettingPresenter> mPresenterProvider;

  public AccountSettingActivity_MembersInjector(Provider<AccountSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountSettingActivity> create(
      Provider<AccountSettingPresenter> mPresenterProvider) {
    return new AccountSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects an InvitationActivity by taking a presenter from the provider it holds and passing it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.InvitationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationActivity_MembersInjector implements MembersInjector<InvitationActivity> {
  // Called again on each injectMembers, so repeated injections get whatever the provider returns
  // each time.
  private final Provider<InvitationPresenter> mPresenterProvider;

  public InvitationActivity_MembersInjector(Provider<InvitationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitationActivity> create(
      Provider<InvitationPresenter> mPresenterProvider) {
    // Static factory that only wraps the constructor.
    return new InvitationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitationActivity instance) {
    // Must run before initData, which calls the presenter right away for page 1.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

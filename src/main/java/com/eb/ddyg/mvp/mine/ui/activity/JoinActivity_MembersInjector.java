/*
 * Injects a JoinActivity by taking a JoinPresenter from the provider it holds and passing it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.JoinPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinActivity_MembersInjector implements MembersInjector<JoinActivity> {
  // Called once for each injectMembers call, not cached by this class.
  private final Provider<JoinPresenter> mPresenterProvider;

  public JoinActivity_MembersInjector(Provider<JoinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinActivity> create(Provider<JoinPresenter> mPresenterProvider) {
    // Static factory that only wraps the constructor.
    return new JoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinActivity instance) {
    // The provider result is passed straight through, so each injection uses whatever the provider
    // returns at that time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

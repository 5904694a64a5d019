/*
 * Injects CollectActivity's presenter from a provider given at construction or through create.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.CollectPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivity_MembersInjector implements MembersInjector<CollectActivity> {
  private final Provider<CollectPresenter> mPresenterProvider;

  public CollectActivity_MembersInjector(Provider<CollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectActivity> create(
      Provider<CollectPresenter> mPresenterProvider) {
    return new CollectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectActivity instance) {
    // Each call takes a presenter from the provider and passes it to the base-activity injector
    // for the mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies IngeralActivity with its presenter: each injectMembers call takes an IngeralPresenter
 * from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.IngeralPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IngeralActivity_MembersInjector implements MembersInjector<IngeralActivity> {
  private final Provider<IngeralPresenter> mPresenterProvider;

  public IngeralActivity_MembersInjector(Provider<IngeralPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<IngeralActivity> create(
      Provider<IngeralPresenter> mPresenterProvider) {
    return new IngeralActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IngeralActivity instance) {
    // Whether get returns a new presenter or a shared one depends on how the provider was bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

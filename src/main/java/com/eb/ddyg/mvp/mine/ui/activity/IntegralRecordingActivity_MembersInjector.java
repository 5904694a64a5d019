/*
 * Injects an IntegralRecordingActivity by taking a presenter from the provider it was built with
 * and passing it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.IntegralRecordingPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralRecordingActivity_MembersInjector implements MembersInjector<IntegralRecordingActivity> {
  // Called once for each injectMembers call, so each injected activity gets whatever the provider
  // returns at that time.
  private final Provider<IntegralRecordingPresenter> mPresenterProvider;

  public IntegralRecordingActivity_MembersInjector(
      Provider<IntegralRecordingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory that only wraps the constructor.
  public static MembersInjector<IntegralRecordingActivity> create(
      Provider<IntegralRecordingPresenter> mPresenterProvider) {
    return new IntegralRecordingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralRecordingActivity instance) {
    // The presenter must be set before initData runs, because loadData calls it there.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

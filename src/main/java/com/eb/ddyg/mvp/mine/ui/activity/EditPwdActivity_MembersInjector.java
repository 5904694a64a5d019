/*
 * Supplies EditPwdActivity with its presenter. It holds a Provider of EditPwdPresenter, and each
 * injectMembers call takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.EditPwdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPwdActivity_MembersInjector implements MembersInjector<EditPwdActivity> {
  private final Provider<EditPwdPresenter> mPresenterProvider;

  public EditPwdActivity_MembersInjector(Provider<EditPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EditPwdActivity> create(
      Provider<EditPwdPresenter> mPresenterProvider) {
    return new EditPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPwdActivity instance) {
    BaseActivity_MembersInjector.<EditPwdPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}

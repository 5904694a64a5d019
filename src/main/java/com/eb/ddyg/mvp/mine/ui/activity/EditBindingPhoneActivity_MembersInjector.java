/*
 * Supplies EditBindingPhoneActivity with its presenter. It keeps a Provider of
 * EditBindingPhonePresenter and, on each injectMembers call, takes a presenter from it and passes
 * it to BaseActivity_MembersInjector.injectMPresenter, which stores it as the activity's
 * mPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.EditBindingPhonePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBindingPhoneActivity_MembersInjector implements MembersInjector<EditBindingPhoneActivity> {
  private final Provider<EditBindingPhonePresenter> mPresenterProvider;

  public EditBindingPhoneActivity_MembersInjector(
      Provider<EditBindingPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EditBindingPhoneActivity> create(
      Provider<EditBindingPhonePresenter> mPresenterProvider) {
    return new EditBindingPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditBindingPhoneActivity instance) {
    BaseActivity_MembersInjector.<EditBindingPhonePresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects a MessageActivity by taking a MessagePresenter from the provider it holds and passing it
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import com.eb.ddyg.mvp.mine.presenter.MessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  // Called on each injectMembers; this class keeps no presenter of its own.
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    // Static factory that only wraps the constructor.
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // The presenter comes from a new provider call each time, so reusing this injector does not
    // reuse an earlier result.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

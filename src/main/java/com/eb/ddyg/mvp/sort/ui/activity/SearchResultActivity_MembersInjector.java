/*
 * Dagger members injector for SearchResultActivity: it holds a provider of SearchResultPresenter
 * and, when asked to inject an activity, sets the activity's presenter through BaseActivity's own
 * injector. create is the static factory the component uses to get one.
 */
package com.eb.ddyg.mvp.sort.ui.activity;

import com.eb.ddyg.mvp.sort.presenter.SearchResultPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  /**
   * Asked once for each injectMembers call; the scoping rules decide whether that returns a new
   * presenter or a shared one.
   */
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultActivity_MembersInjector(
      Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Simply wraps the provider in a new injector.
   */
  public static MembersInjector<SearchResultActivity> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // Sets the activity's mPresenter field; the activity's setupActivityComponent reaches this
    // through the component's inject call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

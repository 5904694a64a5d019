/*
 * Injects fields into BusinessApplyModel. It holds providers for Gson and Application and copies
 * their values into the model's package-private fields. BusinessApplyModel_Factory also calls the
 * static inject methods directly, and those field writes only compile because this class, the
 * factory and the model share a package.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessApplyModel_MembersInjector implements MembersInjector<BusinessApplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessApplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BusinessApplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BusinessApplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BusinessApplyModel instance) {
    // Each call asks both providers for new values and overwrites whatever the fields held,
    // including nulls left by onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write with no null check; a null argument just leaves the field null.
   */
  public static void injectMGson(BusinessApplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BusinessApplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets the Gson and Application fields on a StoreDetailModel built elsewhere. injectMembers takes
 * one value from each stored provider per call and passes it to a static setter.
 * StoreDetailModel_Factory calls those same setters, so both ways of making a model assign the
 * fields identically.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailModel_MembersInjector implements MembersInjector<StoreDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoreDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreDetailModel instance, Application mApplication) {
    // Plain field write with no null check; the field must stay visible to this package for this
    // to compile.
    instance.mApplication = mApplication;
  }
}

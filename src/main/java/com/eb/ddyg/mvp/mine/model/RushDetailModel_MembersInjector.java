package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets Gson and Application on an existing RushDetailModel from two stored providers.
 * injectMembers reads each provider once per call and hands the values to the static setters.
 * RushDetailModel_Factory calls those setters directly after construction.
 */
public final class RushDetailModel_MembersInjector implements MembersInjector<RushDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RushDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RushDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RushDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RushDetailModel instance) {
    // Gson is injected before Application, and each value is a new provider read.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the helper must stay in the model's package.
   */
  public static void injectMGson(RushDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RushDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

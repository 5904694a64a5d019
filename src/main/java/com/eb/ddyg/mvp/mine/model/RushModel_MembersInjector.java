package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets Gson and Application on an existing RushModel from two stored providers. injectMembers
 * reads each provider once per call and passes the values to the static setters. RushModel_Factory
 * also calls those setters after construction.
 */
public final class RushModel_MembersInjector implements MembersInjector<RushModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RushModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RushModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RushModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RushModel instance) {
    // Gson is set before Application, each from a fresh provider read.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the helper must live in the model's package.
   */
  public static void injectMGson(RushModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RushModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

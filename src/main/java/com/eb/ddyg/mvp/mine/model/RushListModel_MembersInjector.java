package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns Gson and Application to an existing RushListModel from two providers. injectMembers
 * reads each provider once per call and delegates to the static setters. RushListModel_Factory
 * calls those setters right after construction.
 */
public final class RushListModel_MembersInjector implements MembersInjector<RushListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RushListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RushListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RushListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RushListModel instance) {
    // Gson comes first, then Application, and both are read from their providers on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which only works from the model's package.
   */
  public static void injectMGson(RushListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RushListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets the Gson and Application fields on an existing LogisticsModel. The static setters write the
 * package-private fields directly, so this class must sit in the model's package. The factory
 * calls them after construction. injectMembers applies both to an instance built elsewhere.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsModel_MembersInjector implements MembersInjector<LogisticsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogisticsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LogisticsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LogisticsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call queries both providers again, in a fixed order: Gson, then Application.
   */
  @Override
  public void injectMembers(LogisticsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LogisticsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LogisticsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

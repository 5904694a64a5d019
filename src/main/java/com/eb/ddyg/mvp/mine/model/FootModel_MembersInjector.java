/*
 * Injects Gson and Application into a FootModel that already exists by writing its package-access
 * fields, which requires this class to share the model's package. injectMembers takes one value
 * from each provider per call. The static setters let a factory assign values it already fetched.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootModel_MembersInjector implements MembersInjector<FootModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FootModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FootModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FootModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written before Application. The order does not matter because neither write reads the
   * other field.
   */
  @Override
  public void injectMembers(FootModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FootModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FootModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

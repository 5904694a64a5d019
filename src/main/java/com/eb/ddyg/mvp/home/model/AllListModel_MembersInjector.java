/*
 * Assigns the two field-injected dependencies of AllListModel. injectMembers takes them from the
 * held providers, while AllListModel_Factory calls the static setters directly.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllListModel_MembersInjector implements MembersInjector<AllListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson first, then Application, each obtained from its provider at the moment of injection.
   */
  @Override
  public void injectMembers(AllListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to sit in the model's
   * package.
   */
  public static void injectMGson(AllListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

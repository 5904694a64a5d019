/*
 * Sets WXEntryModel's Gson and Application fields after construction. injectMembers takes a value
 * from each provider and writes it through the static setters, which the model factory also calls
 * directly, so both paths assign the fields the same way.
 */
package com.eb.ddyg.wxapi.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryModel_MembersInjector implements MembersInjector<WXEntryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WXEntryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WXEntryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WXEntryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WXEntryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package. A null argument
   * is stored as it is.
   */
  public static void injectMGson(WXEntryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WXEntryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

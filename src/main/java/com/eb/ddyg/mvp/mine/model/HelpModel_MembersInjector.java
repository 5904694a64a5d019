/*
 * Sets HelpModel's mGson and mApplication on an instance that was constructed elsewhere, taking
 * the values from two providers fixed when the injector is built. The static setters make the same
 * single assignments and need no injector object.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpModel_MembersInjector implements MembersInjector<HelpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HelpModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HelpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Asks each provider for a new value on every invocation, Gson first. The result is assigned
  // unchecked, so a null from a provider ends up in the field.
  @Override
  public void injectMembers(HelpModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HelpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HelpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

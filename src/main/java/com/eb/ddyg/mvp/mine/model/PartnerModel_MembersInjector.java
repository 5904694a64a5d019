package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects Gson and Application into an existing PartnerModel from two providers. injectMembers
 * reads each provider once per call and delegates to the static setters. PartnerModel_Factory
 * calls those setters directly after construction.
 */
public final class PartnerModel_MembersInjector implements MembersInjector<PartnerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PartnerModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PartnerModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PartnerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PartnerModel instance) {
    // The order is Gson, then Application, and each call reads its provider again rather than
    // reusing an earlier value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so it only works from the model's package.
   */
  public static void injectMGson(PartnerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PartnerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

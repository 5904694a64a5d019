/*
 * Assigns Gson and Application to an existing PartnerApplyModel from the two stored providers.
 * PartnerApplyModel_Factory calls the static setters right after construction. injectMembers does
 * the same for an instance built elsewhere, reading each provider once per call.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerApplyModel_MembersInjector implements MembersInjector<PartnerApplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PartnerApplyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PartnerApplyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PartnerApplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PartnerApplyModel instance) {
    // Gson is set before Application, and each value comes from a fresh provider read.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This writes the package-visible field directly, which is why the helper must stay in the
   * model's package.
   */
  public static void injectMGson(PartnerApplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PartnerApplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Fills the Gson and Application fields of an existing ApplySaleModel from two providers. The
 * static setters write the package-private fields directly, which needs this class in the model's
 * package. The factory calls these setters right after construction. injectMembers does the same
 * work for an instance built elsewhere.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySaleModel_MembersInjector implements MembersInjector<ApplySaleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ApplySaleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ApplySaleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ApplySaleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, in a fixed order: Gson first, then Application.
   */
  @Override
  public void injectMembers(ApplySaleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ApplySaleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ApplySaleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Assigns Gson and Application into an existing VouherListModel. injectMembers pulls one value
 * from each provider per call and passes it to the matching static setter. VouherListModel_Factory
 * calls those same setters right after construction, so both paths leave the model in the same
 * state.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VouherListModel_MembersInjector implements MembersInjector<VouherListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VouherListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VouherListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VouherListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VouherListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write; it requires mGson to stay visible to this package and does not check for
   * null.
   */
  public static void injectMGson(VouherListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      VouherListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

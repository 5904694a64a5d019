/*
 * Injects fields into BusinessModel. It stores providers for Gson and Application and writes their
 * values into the model's package-private fields. BusinessModel_Factory uses the same static
 * methods, and the direct field access needs all three classes to be in one package.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessModel_MembersInjector implements MembersInjector<BusinessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BusinessModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BusinessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BusinessModel instance) {
    // Fresh values come from the providers on every call and overwrite the fields, including after
    // onDestroy has nulled them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BusinessModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain assignment with no checks; a null argument is stored as null.
   */
  public static void injectMApplication(BusinessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

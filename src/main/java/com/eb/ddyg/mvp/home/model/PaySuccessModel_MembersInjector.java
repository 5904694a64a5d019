/*
 * Assigns the Gson and Application fields of a PaySuccessModel that was built elsewhere.
 * injectMembers reads each provider once per call and passes the value to a static setter. The
 * factory uses the same setters, so field writes happen in one place for both creation paths.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessModel_MembersInjector implements MembersInjector<PaySuccessModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PaySuccessModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PaySuccessModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PaySuccessModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PaySuccessModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PaySuccessModel instance, Gson mGson) {
    // Writes the package-visible field directly and does not check for null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PaySuccessModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Injects BankManagementModel's mGson and mApplication fields from providers once the object has
 * been built. injectMembers() runs the static setters for Gson and then Application.
 * BankManagementModel_Factory.get() invokes the same setters immediately after construction.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankManagementModel_MembersInjector implements MembersInjector<BankManagementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankManagementModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BankManagementModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BankManagementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BankManagementModel instance) {
    // Both providers are read on each call, and the results replace whatever the fields currently
    // hold.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the package-visible field; a null value is stored as is.
   */
  public static void injectMGson(BankManagementModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BankManagementModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

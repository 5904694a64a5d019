/*
 * Fills the Gson and Application fields of a VoucherModel after it has been constructed, taking
 * each value from a provider handed in at creation. injectMembers reads both providers on every
 * call and assigns the values through the two static setters, which other wiring can also call
 * directly with ready values.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherModel_MembersInjector implements MembersInjector<VoucherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VoucherModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VoucherModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VoucherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VoucherModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so the target field must stay non-private and inside this package.
   */
  public static void injectMGson(VoucherModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      VoucherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Assigns the two injected fields of an existing SaleOrderDetailModel. It does this either through
 * provider-backed injectMembers or through static setters that take concrete values.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOrderDetailModel_MembersInjector
    implements MembersInjector<SaleOrderDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleOrderDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SaleOrderDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SaleOrderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SaleOrderDetailModel instance) {
    // Direct field writes work only because the fields are package-private and this class shares
    // their package.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * The factory calls this static setter after fetching the value from its own provider.
   */
  public static void injectMGson(
      SaleOrderDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SaleOrderDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

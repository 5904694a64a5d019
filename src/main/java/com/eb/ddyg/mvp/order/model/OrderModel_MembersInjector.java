/*
 * Fills the Gson and Application fields of an existing OrderModel. It offers a provider-driven
 * injectMembers and static setters that accept ready values.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderModel_MembersInjector implements MembersInjector<OrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderModel instance) {
    // These direct assignments only compile because the target fields are package-private in the
    // same package.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * This is the form the factory calls with values it has already pulled from its own providers.
   */
  public static void injectMGson(OrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      OrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

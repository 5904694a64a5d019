/*
 * Completes an AddressEditModel after construction by writing its mGson and mApplication fields
 * from two providers. injectMembers() suits a model built without the factory's get(), for example
 * by newInstance(). AddressEditModel_Factory.get() calls the static setters itself.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditModel_MembersInjector implements MembersInjector<AddressEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddressEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddressEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddressEditModel instance) {
    // Each call reads the providers afresh and overwrites whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write with no null check.
   */
  public static void injectMGson(AddressEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddressEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Injects fields into BusinessListModel from its two providers. The static injectMGson and
 * injectMApplication assign the model's package-private fields directly, and
 * BusinessListModel_Factory calls them too. That is why the model, factory and injector must stay
 * in one package.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessListModel_MembersInjector implements MembersInjector<BusinessListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BusinessListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BusinessListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BusinessListModel instance) {
    // Each call fetches new provider values and replaces the current field contents, even values
    // cleared by onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BusinessListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the argument straight into the field; null is accepted and simply stored.
   */
  public static void injectMApplication(BusinessListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

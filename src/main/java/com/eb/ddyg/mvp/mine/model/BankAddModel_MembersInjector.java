/*
 * Sets BankAddModel's mGson and mApplication from two providers after the model is constructed.
 * injectMembers() applies both static setters, Gson first. BankAddModel_Factory.get() calls those
 * setters directly after the constructor.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankAddModel_MembersInjector implements MembersInjector<BankAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankAddModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BankAddModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BankAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BankAddModel instance) {
    // The providers are asked again on each call, and their values overwrite the current fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment to the package-visible field, with no null check.
   */
  public static void injectMGson(BankAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BankAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Injects fields into EditBindingPhoneModel. It holds providers for Gson and Application and
 * writes their values directly into the model's package-private fields.
 * EditBindingPhoneModel_Factory calls the same static methods, and those direct writes only
 * compile because the model, factory and injector share a package.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBindingPhoneModel_MembersInjector implements MembersInjector<EditBindingPhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditBindingPhoneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditBindingPhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditBindingPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditBindingPhoneModel instance) {
    // Both providers are read again on every call, and their values overwrite the current fields,
    // including after onDestroy has cleared them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditBindingPhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct assignment with no validation; a null argument leaves the field null.
   */
  public static void injectMApplication(EditBindingPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Writes the Gson and Application dependencies into an EditPwdModel that already exists. The
 * target fields have package access, so these setters must sit in the model's package to assign
 * them directly. injectMembers draws one value from each provider per call, and the static setters
 * serve callers that already hold the values.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPwdModel_MembersInjector implements MembersInjector<EditPwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditPwdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditPwdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson before Application. Neither setter reads the other field, so this order carries no
   * dependency.
   */
  @Override
  public void injectMembers(EditPwdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditPwdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EditPwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Assigns Gson and Application to a GroupListModel that has already been created. It writes the
 * model's package-access fields directly, which is why it lives in the same package. injectMembers
 * pulls one value per provider on each call, and the static setters take values the caller already
 * has.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListModel_MembersInjector implements MembersInjector<GroupListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GroupListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GroupListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Writes Gson, then Application. Each write is independent of the other.
   */
  @Override
  public void injectMembers(GroupListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GroupListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GroupListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Builds WXEntryModel instances for Dagger. get() constructs the model with a repository manager,
 * then fills its Gson and Application fields through the members injector's static setters. Each
 * of the three providers is queried on every get() call, so whether instances are shared depends
 * on the providers passed to create().
 */
package com.eb.ddyg.wxapi.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXEntryModel_Factory implements Factory<WXEntryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WXEntryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WXEntryModel get() {
    // The constructor runs first because field injection can only set values on an instance that
    // already exists.
    WXEntryModel instance = new WXEntryModel(repositoryManagerProvider.get());
    WXEntryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WXEntryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WXEntryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WXEntryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor, so callers must set mGson and mApplication themselves.
   */
  public static WXEntryModel newInstance(IRepositoryManager repositoryManager) {
    return new WXEntryModel(repositoryManager);
  }
}

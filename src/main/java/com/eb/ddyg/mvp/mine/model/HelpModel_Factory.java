/*
 * Makes HelpModel instances. The constructor is called with the repository manager, and then mGson
 * and mApplication are filled through HelpModel_MembersInjector's static setters. Since the
 * factory holds providers, each get() call resolves all three dependencies again.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpModel_Factory implements Factory<HelpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Fields are injected only after the constructor returns, since the setters operate on an
   * existing object. Each call builds a fresh HelpModel.
   */
  @Override
  public HelpModel get() {
    HelpModel instance = new HelpModel(repositoryManagerProvider.get());
    HelpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HelpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HelpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HelpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone, so the returned model has null mGson and mApplication until they
   * are injected.
   */
  public static HelpModel newInstance(IRepositoryManager repositoryManager) {
    return new HelpModel(repositoryManager);
  }
}

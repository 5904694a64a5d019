/*
 * Implements a Dagger Factory for CollectModel. The constructor gets the repository manager, and
 * then Gson and Application are written through CollectModel_MembersInjector's static methods.
 * get() keeps nothing between calls, so every call creates a new model and pulls from all three
 * providers. create wraps the providers, and newInstance builds a model without field injection.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectModel_Factory implements Factory<CollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectModel get() {
    // Constructor injection happens before field injection, so the injected fields are null during
    // construction.
    CollectModel instance = new CollectModel(repositoryManagerProvider.get());
    CollectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until they are injected separately.
   */
  public static CollectModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectModel(repositoryManager);
  }
}

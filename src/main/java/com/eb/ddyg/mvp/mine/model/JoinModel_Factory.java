/*
 * Builds JoinModel instances: get calls newInstance with the repository manager from its provider,
 * then assigns mGson and mApplication through JoinModel_MembersInjector's static setters. All
 * three providers are kept from construction and read again on each get, so every call produces a
 * new model.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinModel_Factory implements Factory<JoinModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Construction comes before the setters because they write onto an existing object. An exception
  // from any provider means the local instance is never returned.
  @Override
  public JoinModel get() {
    JoinModel instance = newInstance(repositoryManagerProvider.get());
    JoinModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    JoinModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static JoinModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new JoinModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so the model it returns has null mGson and mApplication.
  public static JoinModel newInstance(IRepositoryManager repositoryManager) {
    return new JoinModel(repositoryManager);
  }
}

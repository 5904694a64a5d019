/*
 * Dagger factory for AllListModel that builds each instance in two steps. First the constructor
 * receives the repository manager, then the members injector sets the Gson and Application fields.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllListModel_Factory implements Factory<AllListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public AllListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call constructs a new model and pulls fresh values from each provider. The injected
   * fields are set only after the constructor returns, so the constructor cannot rely on them.
   */
  @Override
  public AllListModel get() {
    AllListModel instance = newInstance(repositoryManagerProvider.get());
    AllListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AllListModel newInstance(IRepositoryManager repositoryManager) {
    return new AllListModel(repositoryManager);
  }
}

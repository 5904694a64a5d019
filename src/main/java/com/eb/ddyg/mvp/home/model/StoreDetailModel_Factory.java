/*
 * Builds StoreDetailModel objects for Dagger: get calls the constructor with the repository
 * manager from its provider, then hands Gson and Application values to
 * StoreDetailModel_MembersInjector's static setters and returns the filled model. create stores
 * the three providers, which are asked again on every get, so no model is reused.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailModel_Factory implements Factory<StoreDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreDetailModel get() {
    // The constructor sees only the repository manager; the two field values are assigned after it
    // returns.
    StoreDetailModel instance = new StoreDetailModel(repositoryManagerProvider.get());
    StoreDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are still null.
   */
  public static StoreDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreDetailModel(repositoryManager);
  }
}

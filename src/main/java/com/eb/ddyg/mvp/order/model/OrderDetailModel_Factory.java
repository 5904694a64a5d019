/*
 * Builds OrderDetailModel instances for the dependency graph. It calls the constructor with the
 * repository manager first, then sets the Gson and Application fields through the members
 * injector's static setters. Each call to get asks the three providers again, so any scoping comes
 * from the providers, not from this factory.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderDetailModel get() {
    // Constructor injection comes first because the field setters need an existing instance.
    OrderDetailModel instance = new OrderDetailModel(repositoryManagerProvider.get());
    OrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both fields are set before the instance is returned, so callers never see a half-injected
    // model.
    OrderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here. mGson and mApplication stay null unless the caller injects
   * them afterwards.
   */
  public static OrderDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderDetailModel(repositoryManager);
  }
}

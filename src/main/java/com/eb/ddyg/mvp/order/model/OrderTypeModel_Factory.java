/*
 * Creates OrderTypeModel instances. Each call constructs the model with the repository manager,
 * then writes the Gson and Application fields through OrderTypeModel_MembersInjector. A new model
 * is produced on every get call, and the providers decide whether the dependencies are shared.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTypeModel_Factory implements Factory<OrderTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderTypeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderTypeModel get() {
    // The constructor runs first, because the field setters need an instance to write into.
    OrderTypeModel instance = new OrderTypeModel(repositoryManagerProvider.get());
    OrderTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both injected fields are set before the model is handed out.
    OrderTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderTypeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving mGson and mApplication null.
   */
  public static OrderTypeModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderTypeModel(repositoryManager);
  }
}

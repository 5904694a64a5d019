/*
 * Builds SaleOrderDetailModel instances. Each call runs the constructor with the repository
 * manager from its provider, then sets the Gson and Application fields through the members
 * injector's static setters. Because get queries the providers every time, this factory itself
 * caches nothing, and any sharing depends on those providers.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleOrderDetailModel_Factory implements Factory<SaleOrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleOrderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleOrderDetailModel get() {
    // Construction comes first, since the field setters need an existing object.
    SaleOrderDetailModel instance = new SaleOrderDetailModel(repositoryManagerProvider.get());
    SaleOrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The model is complete, with both fields assigned, before it is returned.
    SaleOrderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleOrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleOrderDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication remain null unless injected separately.
   */
  public static SaleOrderDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleOrderDetailModel(repositoryManager);
  }
}

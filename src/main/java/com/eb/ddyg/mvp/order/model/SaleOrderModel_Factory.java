/*
 * Produces SaleOrderModel instances. Each call constructs one with the repository manager, then
 * fills the Gson and Application fields through SaleOrderModel_MembersInjector. The providers are
 * read on every get, so whether dependencies are shared between models depends on those providers.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleOrderModel_Factory implements Factory<SaleOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SaleOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SaleOrderModel get() {
    // The instance must exist before the field setters can write into it.
    SaleOrderModel instance = new SaleOrderModel(repositoryManagerProvider.get());
    SaleOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both injected fields are set before the model is returned.
    SaleOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SaleOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SaleOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so the returned model has null mGson and mApplication.
   */
  public static SaleOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new SaleOrderModel(repositoryManager);
  }
}

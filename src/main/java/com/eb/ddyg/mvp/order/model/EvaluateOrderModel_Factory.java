/*
 * Creates EvaluateOrderModel by calling its constructor with the repository manager and then
 * setting Gson and Application through EvaluateOrderModel_MembersInjector's static setters. The
 * providers are only held when the factory is built. They are read on each get(), so every call
 * yields a new model with freshly provided fields.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateOrderModel_Factory implements Factory<EvaluateOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EvaluateOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order is fixed: the instance must exist before its fields can be written. Gson is set
   * before Application.
   */
  @Override
  public EvaluateOrderModel get() {
    EvaluateOrderModel instance = new EvaluateOrderModel(repositoryManagerProvider.get());
    EvaluateOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EvaluateOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only wraps the three providers. Nothing is read from them until get() runs.
   */
  public static EvaluateOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EvaluateOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so the returned model has null mGson and mApplication.
   */
  public static EvaluateOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new EvaluateOrderModel(repositoryManager);
  }
}

/*
 * Creates EvaluateSuccessModel in two steps. The constructor receives the repository manager, and
 * then EvaluateSuccessModel_MembersInjector's static setters assign Gson and Application. The
 * providers are stored unread until get() runs, so every get() call builds a separate model and
 * asks each provider again.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateSuccessModel_Factory implements Factory<EvaluateSuccessModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EvaluateSuccessModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The instance must exist before its fields can be assigned. Gson is set before Application.
   */
  @Override
  public EvaluateSuccessModel get() {
    EvaluateSuccessModel instance = new EvaluateSuccessModel(repositoryManagerProvider.get());
    EvaluateSuccessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EvaluateSuccessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only stores the providers. No dependency is requested until get() is called.
   */
  public static EvaluateSuccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EvaluateSuccessModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication remain null on the result.
   */
  public static EvaluateSuccessModel newInstance(IRepositoryManager repositoryManager) {
    return new EvaluateSuccessModel(repositoryManager);
  }
}

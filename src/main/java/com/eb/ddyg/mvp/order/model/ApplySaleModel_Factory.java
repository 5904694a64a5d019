/*
 * Builds ApplySaleModel in two steps. First the constructor takes the repository manager. Then
 * Gson and Application are set through the static setters of ApplySaleModel_MembersInjector. The
 * three providers are only stored when the factory is built and are read inside get(), so each
 * get() call pulls fresh values and returns a new model.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplySaleModel_Factory implements Factory<ApplySaleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ApplySaleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction must come first because fields can only be set on an object that exists. Gson is
   * set before Application.
   */
  @Override
  public ApplySaleModel get() {
    ApplySaleModel instance = new ApplySaleModel(repositoryManagerProvider.get());
    ApplySaleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ApplySaleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ApplySaleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ApplySaleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so mGson and mApplication stay null on the model it returns.
   */
  public static ApplySaleModel newInstance(IRepositoryManager repositoryManager) {
    return new ApplySaleModel(repositoryManager);
  }
}

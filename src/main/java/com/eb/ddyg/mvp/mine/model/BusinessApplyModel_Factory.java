/*
 * Implements a Dagger Factory that builds a BusinessApplyModel. The repository manager goes in
 * through the constructor, and then the Gson and Application fields are written with
 * BusinessApplyModel_MembersInjector's static methods. get() keeps no instance between calls, so
 * each call builds a new model and takes a value from all three providers. create wraps the
 * providers in a factory, and newInstance only runs the constructor.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessApplyModel_Factory implements Factory<BusinessApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessApplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BusinessApplyModel get() {
    // Constructor injection comes first, so both injected fields are still null while the model's
    // constructor runs.
    BusinessApplyModel instance = new BusinessApplyModel(repositoryManagerProvider.get());
    BusinessApplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BusinessApplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BusinessApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BusinessApplyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until something injects them separately.
   */
  public static BusinessApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessApplyModel(repositoryManager);
  }
}

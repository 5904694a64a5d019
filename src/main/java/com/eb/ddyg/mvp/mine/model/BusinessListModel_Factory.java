/*
 * Implements a Dagger Factory for BusinessListModel. The constructor takes the repository manager,
 * and then Gson and Application are written into fields through BusinessListModel_MembersInjector.
 * Nothing is cached: every get() builds a new model and calls every provider once. create just
 * wraps the providers, and newInstance skips field injection.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessListModel_Factory implements Factory<BusinessListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BusinessListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BusinessListModel get() {
    // The fields are assigned after construction, so the model's constructor always sees them as
    // null.
    BusinessListModel instance = new BusinessListModel(repositoryManagerProvider.get());
    BusinessListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BusinessListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BusinessListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BusinessListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives a model with only the repository manager set; mGson and mApplication stay null unless
   * injected afterwards.
   */
  public static BusinessListModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessListModel(repositoryManager);
  }
}

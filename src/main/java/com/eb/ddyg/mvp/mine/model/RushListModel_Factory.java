package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RushListModel for Dagger: get() runs the constructor with a repository manager, then sets
 * Gson and Application through RushListModel_MembersInjector. Every get() creates a new model and
 * reads all three providers again. create wraps the providers, and newInstance only constructs,
 * leaving the injected fields null.
 */
public final class RushListModel_Factory implements Factory<RushListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RushListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RushListModel get() {
    // The repository manager goes in through the constructor because BaseModel needs it before any
    // request method runs.
    RushListModel instance = new RushListModel(repositoryManagerProvider.get());
    RushListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RushListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RushListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RushListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection does not happen here, so callers must supply mGson and mApplication themselves
   * if they need them.
   */
  public static RushListModel newInstance(IRepositoryManager repositoryManager) {
    return new RushListModel(repositoryManager);
  }
}

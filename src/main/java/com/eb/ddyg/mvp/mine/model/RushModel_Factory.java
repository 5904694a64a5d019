package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets Dagger build a RushModel. get() calls the constructor with a repository manager, then fills
 * Gson and Application through RushModel_MembersInjector. It caches nothing, so each get() returns
 * a new model after reading the three providers again. create stores the providers, and
 * newInstance skips field injection.
 */
public final class RushModel_Factory implements Factory<RushModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RushModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RushModel get() {
    // The instance must exist before the static setters can write its fields.
    RushModel instance = new RushModel(repositoryManagerProvider.get());
    RushModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RushModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RushModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RushModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication stay null here.
   */
  public static RushModel newInstance(IRepositoryManager repositoryManager) {
    return new RushModel(repositoryManager);
  }
}

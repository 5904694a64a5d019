package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets Dagger create RushDetailModel instances. get() constructs the model with a repository
 * manager, then sets Gson and Application through RushDetailModel_MembersInjector. Nothing is
 * cached, so each get() yields a new model and reads all three providers again. create wraps the
 * providers, and newInstance runs only the constructor.
 */
public final class RushDetailModel_Factory implements Factory<RushDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RushDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RushDetailModel get() {
    // Construction comes first because the static setters need an instance to write into.
    RushDetailModel instance = new RushDetailModel(repositoryManagerProvider.get());
    RushDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RushDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RushDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RushDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the model's mGson and mApplication stay null unless set later.
   */
  public static RushDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new RushDetailModel(repositoryManager);
  }
}

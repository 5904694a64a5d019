package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PartnerModel for Dagger: get() calls the constructor with a repository manager, then
 * sets Gson and Application through PartnerModel_MembersInjector. The factory caches nothing, so
 * every get() returns a new model with fresh provider reads. create wraps the three providers.
 * newInstance only constructs, and leaves the injected fields null.
 */
public final class PartnerModel_Factory implements Factory<PartnerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PartnerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PartnerModel get() {
    // The repository manager must be ready before construction, because the network methods read
    // it through BaseModel.
    PartnerModel instance = new PartnerModel(repositoryManagerProvider.get());
    PartnerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PartnerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PartnerModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PartnerModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection here, so callers must set mGson and mApplication themselves if they need
   * them.
   */
  public static PartnerModel newInstance(IRepositoryManager repositoryManager) {
    return new PartnerModel(repositoryManager);
  }
}

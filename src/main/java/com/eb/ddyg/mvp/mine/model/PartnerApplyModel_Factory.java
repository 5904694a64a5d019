/*
 * Lets Dagger build a PartnerApplyModel in two steps: get() runs the constructor with a repository
 * manager from its provider, then sets Gson and Application through
 * PartnerApplyModel_MembersInjector. Every get() call makes a new model and reads all three
 * providers again. create only wraps the providers, and newInstance runs the constructor without
 * any field injection.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerApplyModel_Factory implements Factory<PartnerApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PartnerApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PartnerApplyModel get() {
    // The constructor has to run before the field setters, because the setters write into this
    // instance.
    PartnerApplyModel instance = new PartnerApplyModel(repositoryManagerProvider.get());
    PartnerApplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PartnerApplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PartnerApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PartnerApplyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Nothing is injected into the fields here, so the returned model keeps mGson and mApplication
   * null until a caller injects them.
   */
  public static PartnerApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new PartnerApplyModel(repositoryManager);
  }
}

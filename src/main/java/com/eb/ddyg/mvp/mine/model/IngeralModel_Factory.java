/*
 * Produces IngeralModel objects in two steps: newInstance runs the constructor with a repository
 * manager, then the injector's static setters fill mGson and mApplication. The three providers are
 * stored once and read again on every get, so every get constructs a fresh model.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IngeralModel_Factory implements Factory<IngeralModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IngeralModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Construction must come first because the setters write onto an existing object. If a provider
  // throws partway through, no model is returned, so a partly filled instance never escapes.
  @Override
  public IngeralModel get() {
    IngeralModel instance = newInstance(repositoryManagerProvider.get());
    IngeralModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IngeralModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IngeralModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IngeralModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IngeralModel newInstance(IRepositoryManager repositoryManager) {
    return new IngeralModel(repositoryManager);
  }
}

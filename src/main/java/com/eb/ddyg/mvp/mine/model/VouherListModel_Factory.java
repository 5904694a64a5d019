/*
 * Builds a VouherListModel in two steps: the constructor receives the repository manager, then the
 * Gson and Application fields are filled through the static setters of
 * VouherListModel_MembersInjector. The three providers are held for the factory's lifetime and
 * queried again on every get().
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouherListModel_Factory implements Factory<VouherListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VouherListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VouherListModel get() {
    // Each get() constructs a fresh model and asks each provider again, so sharing one instance
    // depends on caching around this factory.
    VouherListModel instance = new VouherListModel(repositoryManagerProvider.get());
    VouherListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VouherListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VouherListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VouherListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /** Proxies {@link VouherListModel#VouherListModel(IRepositoryManager)}. */
  public static VouherListModel newInstance(IRepositoryManager repositoryManager) {
    // Only the constructor runs here, so mGson and mApplication remain null until they are
    // injected separately.
    return new VouherListModel(repositoryManager);
  }
}

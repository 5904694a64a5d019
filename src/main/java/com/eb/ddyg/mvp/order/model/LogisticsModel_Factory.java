/*
 * Builds LogisticsModel with the repository manager through the constructor, then sets Gson and
 * Application through LogisticsModel_MembersInjector's static setters. The three providers are
 * only stored when the factory is made. Each get() reads them again and returns a distinct model.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsModel_Factory implements Factory<LogisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogisticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction must come first, since the fields can only be set on an existing object. Gson is
   * set before Application.
   */
  @Override
  public LogisticsModel get() {
    LogisticsModel instance = new LogisticsModel(repositoryManagerProvider.get());
    LogisticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LogisticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This wraps the providers without reading them. Their values are requested only inside get().
   */
  public static LogisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogisticsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so mGson and mApplication stay null.
   */
  public static LogisticsModel newInstance(IRepositoryManager repositoryManager) {
    return new LogisticsModel(repositoryManager);
  }
}

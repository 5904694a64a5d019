/*
 * Produces FootModel instances. The repository manager goes through the constructor, and then Gson
 * and Application are assigned with FootModel_MembersInjector's static setters. Holding providers
 * instead of values means each get() call fetches the dependencies anew.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootModel_Factory implements Factory<FootModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FootModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Field assignment must wait until the constructor has returned an instance. Every call here
   * creates a separate FootModel.
   */
  @Override
  public FootModel get() {
    FootModel instance = new FootModel(repositoryManagerProvider.get());
    FootModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FootModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FootModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FootModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone. The two injected fields are left null until
   * something injects them.
   */
  public static FootModel newInstance(IRepositoryManager repositoryManager) {
    return new FootModel(repositoryManager);
  }
}

/*
 * Assembles a GroupModel in two stages. The repository manager is passed to its constructor, and
 * then the Gson and Application values are written through GroupModel_MembersInjector's static
 * setters. The factory keeps providers, not resolved values, so every get() call consults them
 * again.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupModel_Factory implements Factory<GroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction precedes injection because the setters need a built instance. A new GroupModel is
   * returned on every call.
   */
  @Override
  public GroupModel get() {
    GroupModel instance = new GroupModel(repositoryManagerProvider.get());
    GroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates the model through its constructor only. The two fields set by injection are not
   * assigned here.
   */
  public static GroupModel newInstance(IRepositoryManager repositoryManager) {
    return new GroupModel(repositoryManager);
  }
}

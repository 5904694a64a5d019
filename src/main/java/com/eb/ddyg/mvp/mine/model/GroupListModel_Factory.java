/*
 * Supplies GroupListModel objects. The constructor receives the repository manager, and then mGson
 * and mApplication are set through GroupListModel_MembersInjector's static setters. Because
 * providers are stored, each get() call requests the three dependencies again.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListModel_Factory implements Factory<GroupListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The instance has to exist before its fields can be injected, so construction happens first.
   * Each call returns a new model, and any reuse within a fragment is handled outside this method.
   */
  @Override
  public GroupListModel get() {
    GroupListModel instance = new GroupListModel(repositoryManagerProvider.get());
    GroupListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GroupListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GroupListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives back a model built only through the constructor. mGson and mApplication stay null unless
   * injected later.
   */
  public static GroupListModel newInstance(IRepositoryManager repositoryManager) {
    return new GroupListModel(repositoryManager);
  }
}

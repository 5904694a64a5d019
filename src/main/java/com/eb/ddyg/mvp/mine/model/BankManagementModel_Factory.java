/*
 * Produces BankManagementModel instances. get() calls the constructor with the repository manager
 * taken from its provider, then writes mGson and mApplication through
 * BankManagementModel_MembersInjector's static setters, so the returned model has every injected
 * member set. create() builds the factory from three providers. newInstance() stops after the
 * constructor.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankManagementModel_Factory implements Factory<BankManagementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankManagementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BankManagementModel get() {
    // Construction precedes field injection because the setters need a live instance. A new model
    // comes back from every get() call.
    BankManagementModel instance = new BankManagementModel(repositoryManagerProvider.get());
    BankManagementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BankManagementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BankManagementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankManagementModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BankManagementModel newInstance(IRepositoryManager repositoryManager) {
    // Field injection is not performed, and BankManagementModel gives its fields no initial
    // values, so both remain null until injected.
    return new BankManagementModel(repositoryManager);
  }
}

/*
 * Supplies AccountSettingModel instances. get() runs the constructor with the provided repository
 * manager, then sets mGson and mApplication through AccountSettingModel_MembersInjector's static
 * setters, so the model is complete before it is returned. create() builds the factory from three
 * providers. newInstance() only runs the constructor.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingModel_Factory implements Factory<AccountSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountSettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountSettingModel get() {
    // Constructor injection has to come first because the field setters need an existing instance.
    // Each get() call yields a new model.
    AccountSettingModel instance = new AccountSettingModel(repositoryManagerProvider.get());
    AccountSettingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountSettingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AccountSettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountSettingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both fields are left null here, since AccountSettingModel declares them without initial
   * values.
   */
  public static AccountSettingModel newInstance(IRepositoryManager repositoryManager) {
    return new AccountSettingModel(repositoryManager);
  }
}

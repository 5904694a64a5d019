/*
 * Creates AddressModel instances in two steps. get() first calls the constructor with the
 * repository manager from its provider, then sets mGson and mApplication through
 * AddressModel_MembersInjector's static setters. create() bundles the three providers into a
 * factory. newInstance() covers the constructor step only.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddressModel get() {
    // The order matters because the field setters write into an instance that must already exist.
    // Every get() call returns a fresh model.
    AddressModel instance = new AddressModel(repositoryManagerProvider.get());
    AddressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection here; AddressModel declares mGson and mApplication without initial values,
   * so both stay null until set.
   */
  public static AddressModel newInstance(IRepositoryManager repositoryManager) {
    return new AddressModel(repositoryManager);
  }
}

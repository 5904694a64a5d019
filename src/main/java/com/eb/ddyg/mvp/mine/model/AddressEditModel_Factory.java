/*
 * Supplies AddressEditModel instances. get() constructs the model with the provided repository
 * manager, then writes mGson and mApplication via AddressEditModel_MembersInjector's static
 * setters. create() wraps the three providers, and newInstance() offers construction without field
 * injection.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditModel_Factory implements Factory<AddressEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddressEditModel get() {
    // A new model is built on every get() call, and the providers are queried again each time, so
    // whether the Gson and Application are shared depends on their bindings.
    AddressEditModel instance = new AddressEditModel(repositoryManagerProvider.get());
    AddressEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddressEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddressEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model's two injected fields stay null until injectMembers or the static setters
   * have run.
   */
  public static AddressEditModel newInstance(IRepositoryManager repositoryManager) {
    return new AddressEditModel(repositoryManager);
  }
}

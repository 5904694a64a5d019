/*
 * Produces BankAddModel instances. get() runs the constructor with the repository manager from its
 * provider, then fills mGson and mApplication via BankAddModel_MembersInjector's static setters
 * before returning. create() wraps three providers into a factory. newInstance() performs only the
 * constructor step.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAddModel_Factory implements Factory<BankAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BankAddModel get() {
    // The instance must exist before its fields can be set, so construction comes first. Each
    // get() call makes a new model and queries every provider anew.
    BankAddModel instance = new BankAddModel(repositoryManagerProvider.get());
    BankAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BankAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BankAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankAddModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BankAddModel newInstance(IRepositoryManager repositoryManager) {
    // The two injected fields are left null here, since BankAddModel declares them without initial
    // values.
    return new BankAddModel(repositoryManager);
  }
}

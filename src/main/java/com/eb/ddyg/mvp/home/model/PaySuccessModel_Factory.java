/*
 * Supplies PaySuccessModel objects to Dagger: get builds one from the repository manager provider,
 * then fills its Gson and Application fields through PaySuccessModel_MembersInjector's static
 * setters before returning it. The three providers are held from create onward and queried anew on
 * each get, so each call yields a separate model.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySuccessModel_Factory implements Factory<PaySuccessModel> {
  /**
   * Feeds the constructor; the Gson and Application providers below feed fields that are set after
   * it.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PaySuccessModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PaySuccessModel get() {
    PaySuccessModel instance = new PaySuccessModel(repositoryManagerProvider.get());
    PaySuccessModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PaySuccessModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PaySuccessModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PaySuccessModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the caller must inject the two fields itself.
   */
  public static PaySuccessModel newInstance(IRepositoryManager repositoryManager) {
    return new PaySuccessModel(repositoryManager);
  }
}

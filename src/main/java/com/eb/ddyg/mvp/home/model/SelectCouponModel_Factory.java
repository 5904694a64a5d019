/*
 * Produces SelectCouponModel objects for Dagger in two steps: construct with the repository
 * manager from its provider, then set the Gson and Application fields from their providers via
 * SelectCouponModel_MembersInjector. Each get returns a new model, and create merely keeps the
 * three providers for later calls.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCouponModel_Factory implements Factory<SelectCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectCouponModel get() {
    SelectCouponModel instance = new SelectCouponModel(repositoryManagerProvider.get());
    // Field injection must follow construction, so these values are not available inside the
    // SelectCouponModel constructor.
    SelectCouponModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCouponModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCouponModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips both setters, leaving the fields null.
   */
  public static SelectCouponModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectCouponModel(repositoryManager);
  }
}

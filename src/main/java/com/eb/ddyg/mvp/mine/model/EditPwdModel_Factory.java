/*
 * Builds an EditPwdModel in two steps. The constructor receives the repository manager, and then
 * the Gson and Application fields are set through the static setters of
 * EditPwdModel_MembersInjector. The factory holds providers rather than values, so every get()
 * call asks each provider again.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPwdModel_Factory implements Factory<EditPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction has to come before field injection because the setters write into a live
   * instance. Each call returns a new model object.
   */
  @Override
  public EditPwdModel get() {
    EditPwdModel instance = new EditPwdModel(repositoryManagerProvider.get());
    EditPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditPwdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the returned model unless they
   * are assigned afterward.
   */
  public static EditPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new EditPwdModel(repositoryManager);
  }
}

/*
 * Implements a Dagger Factory for EditBindingPhoneModel. The constructor receives the repository
 * manager, and then Gson and Application are written with EditBindingPhoneModel_MembersInjector's
 * static inject methods. get() stores no instance, so every call gives a new model and takes one
 * value from each of the three providers. create wraps the providers in a factory, and newInstance
 * does constructor injection only.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBindingPhoneModel_Factory implements Factory<EditBindingPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditBindingPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditBindingPhoneModel get() {
    // Fields are injected only after the constructor finishes, so the model's constructor always
    // sees them as null.
    EditBindingPhoneModel instance = new EditBindingPhoneModel(repositoryManagerProvider.get());
    EditBindingPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditBindingPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditBindingPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditBindingPhoneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null until injected some other way.
   */
  public static EditBindingPhoneModel newInstance(IRepositoryManager repositoryManager) {
    return new EditBindingPhoneModel(repositoryManager);
  }
}

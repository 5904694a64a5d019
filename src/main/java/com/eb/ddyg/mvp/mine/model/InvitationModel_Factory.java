/*
 * Creates InvitationModel instances by calling the constructor with the repository manager, then
 * assigning mGson and mApplication through InvitationModel_MembersInjector's static setters. The
 * providers are fixed at creation and queried again on every get, so each call yields a separate
 * model.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitationModel_Factory implements Factory<InvitationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvitationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // The order is forced: the setters need an object, so construction comes first. If any provider
  // throws, the half-built instance is discarded along with the exception.
  @Override
  public InvitationModel get() {
    InvitationModel instance = newInstance(repositoryManagerProvider.get());
    InvitationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvitationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InvitationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvitationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Returns a model whose mGson and mApplication are still null; only get also fills them.
  public static InvitationModel newInstance(IRepositoryManager repositoryManager) {
    return new InvitationModel(repositoryManager);
  }
}

/*
 * Produces CommModel instances for Dagger from three providers. get constructs the model with a
 * repository manager and then sets Gson and Application through the static setters in
 * CommModel_MembersInjector. create only wraps the providers, and newInstance calls the
 * constructor with no field injection.
 */
package com.eb.ddyg.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommModel_Factory implements Factory<CommModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public CommModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Fields are set only after construction, and every call takes fresh values from all three
     * providers, so any reuse depends on how those providers are scoped.
     */
    @Override
    public CommModel get() {
        CommModel instance = new CommModel(repositoryManagerProvider.get());
        CommModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CommModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CommModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> mGsonProvider,
                                              Provider<Application> mApplicationProvider) {
        return new CommModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only the constructor runs here, so mGson and mApplication are still null on the returned
     * model.
     */
    public static CommModel newInstance(IRepositoryManager repositoryManager) {
        return new CommModel(repositoryManager);
    }
}

/*
 * Builds SorceListModel instances in two steps. First the constructor receives the repository
 * manager from its provider, then Gson and Application are assigned to fields by
 * SorceListModel_MembersInjector's static setters. create wraps the three providers in a new
 * factory, and newInstance does only the constructor step.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SorceListModel_Factory implements Factory<SorceListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SorceListModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SorceListModel get() {
        // Field values are fetched after construction, so the constructor cannot rely on mGson or
        // mApplication. Each get() returns a new model and calls every provider exactly once.
        SorceListModel instance = new SorceListModel(repositoryManagerProvider.get());
        SorceListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SorceListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SorceListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SorceListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No fields are injected on this path, so mGson and mApplication remain null on the result.
     */
    public static SorceListModel newInstance(IRepositoryManager repositoryManager) {
        return new SorceListModel(repositoryManager);
    }
}

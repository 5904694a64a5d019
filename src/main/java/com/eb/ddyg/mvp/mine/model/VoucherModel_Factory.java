/*
 * Creates VoucherModel objects from three providers. The constructor gets the repository manager,
 * then VoucherModel_MembersInjector's static setters fill Gson and Application. create is a static
 * way to build this factory, and newInstance returns a model built by the constructor alone.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModel_Factory implements Factory<VoucherModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public VoucherModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public VoucherModel get() {
        // The constructor runs before injection, so mGson and mApplication are null inside it.
        // Every get() call returns a new model and asks each provider for one value.
        VoucherModel instance = new VoucherModel(repositoryManagerProvider.get());
        VoucherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        VoucherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static VoucherModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new VoucherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Field injection does not happen here, so the returned model has null Gson and Application.
     */
    public static VoucherModel newInstance(IRepositoryManager repositoryManager) {
        return new VoucherModel(repositoryManager);
    }
}

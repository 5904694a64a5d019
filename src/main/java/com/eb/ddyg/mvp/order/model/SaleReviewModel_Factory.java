/*
 * Builds SaleReviewModel instances in two steps: constructor injection with the repository
 * manager, then field injection of Gson and Application through the static setters of
 * SaleReviewModel_MembersInjector. Each get() call asks every provider again and returns a new
 * instance, because get() itself caches nothing. create and newInstance are static entry points
 * that wrap the constructors.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleReviewModel_Factory implements Factory<SaleReviewModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SaleReviewModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SaleReviewModel get() {
        // The constructor must run first, because the field setters below need an existing
        // instance to write into.
        SaleReviewModel instance = newInstance(repositoryManagerProvider.get());
        // Gson is injected before Application, the same order that
        // SaleReviewModel_MembersInjector.injectMembers uses.
        SaleReviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SaleReviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SaleReviewModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new SaleReviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static SaleReviewModel newInstance(IRepositoryManager repositoryManager) {
        return new SaleReviewModel(repositoryManager);
    }
}

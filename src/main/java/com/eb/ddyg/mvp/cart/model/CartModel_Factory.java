/*
 * Builds CartModel instances for the Dagger graph. get() calls the constructor with the repository
 * manager, then writes Gson and Application into the new object's fields through
 * CartModel_MembersInjector's static setters. Every get() call makes a new instance. The three
 * providers are kept for the factory's lifetime and asked for a value on each call.
 */
package com.eb.ddyg.mvp.cart.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartModel_Factory implements Factory<CartModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CartModel get() {
        // The object has to exist before its fields can be set, so the two field assignments
        // follow construction.
        CartModel instance = newInstance(repositoryManagerProvider.get());
        CartModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CartModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());

        return instance;
    }

    public static CartModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CartModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Runs only the constructor, so a caller using this alone gets a model whose mGson and
     * mApplication stay null.
     */
    public static CartModel newInstance(IRepositoryManager repositoryManager) {
        return new CartModel(repositoryManager);
    }
}

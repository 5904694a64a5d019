/*
 * Injects Gson and Application into a SorceListModel that already exists. injectMembers takes one
 * value from each provider and calls the matching static setter; the factory uses those same
 * setters right after calling the constructor.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SorceListModel_MembersInjector implements MembersInjector<SorceListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SorceListModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SorceListModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SorceListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SorceListModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class must stay in the model's package.
     * Whatever value arrives, including null, is stored without checks.
     */
    public static void injectMGson(SorceListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SorceListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

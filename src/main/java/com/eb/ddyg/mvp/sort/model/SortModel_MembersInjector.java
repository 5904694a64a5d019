/*
 * Injects Gson and Application into a SortModel that already exists, either from the providers
 * given at creation or directly through the static setters that SortModel_Factory uses.
 */
package com.eb.ddyg.mvp.sort.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SortModel_MembersInjector implements MembersInjector<SortModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SortModel_MembersInjector(Provider<Gson> mGsonProvider,
        Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SortModel> create(Provider<Gson> mGsonProvider,
        Provider<Application> mApplicationProvider) {
        return new SortModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SortModel instance) {
        // The Gson field is set before the Application field, each from a fresh provider lookup.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    // Direct assignment means SortModel's fields must stay visible in this package.
    public static void injectMGson(SortModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SortModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

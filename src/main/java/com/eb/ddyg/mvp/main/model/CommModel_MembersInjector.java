/*
 * Fills CommModel's two injected fields. injectMembers takes one value from each provider and
 * passes it to the static setters, which assign the package-private fields directly. That access
 * only compiles because this class is in the model's package.
 */
package com.eb.ddyg.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommModel_MembersInjector implements MembersInjector<CommModel> {

    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public CommModel_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CommModel> create(
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider){
        return new CommModel_MembersInjector(
                mGsonProvider,
                mApplicationProvider);
    }

    /**
     * Sets Gson before Application and overwrites whatever the fields held before.
     */
    @Override
    public void injectMembers(CommModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Static, so CommModel_Factory can set the field without creating an injector instance.
     */
    public static void injectMGson(CommModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CommModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

}

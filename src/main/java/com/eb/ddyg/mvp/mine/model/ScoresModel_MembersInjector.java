/*
 * Fills the Gson and Application fields of an existing ScoresModel from two providers.
 * injectMembers reads each provider once and hands the values to the two static setters, which the
 * factory also calls directly after construction.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoresModel_MembersInjector implements MembersInjector<ScoresModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ScoresModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ScoresModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ScoresModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ScoresModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * The package-private field is assigned directly, which works only because this class shares
     * the model's package. A null argument is stored as it is.
     */
    public static void injectMGson(ScoresModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ScoresModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

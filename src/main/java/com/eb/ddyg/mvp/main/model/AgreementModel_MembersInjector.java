/*
 * Sets AgreementModel's two injected fields from a pair of providers. injectMembers fills both
 * fields on an existing instance, and the static injectMGson and injectMApplication each write one
 * field. The setters assign the package-private fields directly, which only compiles because this
 * class is in the model's package.
 */
package com.eb.ddyg.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementModel_MembersInjector implements MembersInjector<AgreementModel> {

    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AgreementModel_MembersInjector(
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AgreementModel> create(
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider){
        return new AgreementModel_MembersInjector(
                mGsonProvider,
                mApplicationProvider);
    }

    /**
     * Gson is set before Application, and each call takes fresh values from the providers and
     * overwrites any earlier ones.
     */
    @Override
    public void injectMembers(AgreementModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Static, so the factory can set the field without creating an injector instance.
     */
    public static void injectMGson(AgreementModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(AgreementModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

}

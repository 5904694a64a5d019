/*
 * Sets the Gson and Application fields of an existing SaleReviewModel. The instance form keeps two
 * providers and reads each one once per injectMembers call. The static setters are also the path
 * SaleReviewModel_Factory.get() uses, so changing a setter changes both routes.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SaleReviewModel_MembersInjector implements MembersInjector<SaleReviewModel> {

    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SaleReviewModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SaleReviewModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SaleReviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SaleReviewModel instance) {
        // Gson is assigned before Application; neither setter checks for null, so a provider that
        // yields null leaves that field null.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(SaleReviewModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SaleReviewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

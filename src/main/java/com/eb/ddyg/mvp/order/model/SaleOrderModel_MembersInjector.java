/*
 * Fills the two field-injected dependencies of a SaleOrderModel, its Gson and its Application,
 * from providers held since construction. injectMembers asks each provider for a value on every
 * call and passes it to a static setter. Other code can also call those setters directly with
 * values it already has.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SaleOrderModel_MembersInjector implements MembersInjector<SaleOrderModel> {

    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SaleOrderModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SaleOrderModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SaleOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SaleOrderModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes straight to the field, so that field must stay reachable from this package.
     */
    public static void injectMGson(SaleOrderModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SaleOrderModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

/*
 * Builds AgreementModel instances for Dagger. Each get call takes a repository manager from its
 * provider, constructs the model, and then sets the Gson and Application fields through
 * AgreementModel_MembersInjector. Construction has to come first because the setters write to the
 * new instance. The static create method wraps the three providers, and newInstance builds a model
 * with the constructor alone.
 */
package com.eb.ddyg.mvp.main.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementModel_Factory implements Factory<AgreementModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public AgreementModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Each call asks all three providers again, so whether the returned values are shared depends
     * on how those providers are scoped.
     */
    @Override
    public AgreementModel get() {
        AgreementModel instance = new AgreementModel(repositoryManagerProvider.get());
        AgreementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AgreementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AgreementModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> mGsonProvider,
                                              Provider<Application> mApplicationProvider) {
        return new AgreementModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection happens here, so mGson and mApplication stay null on the returned model
     * unless they are set separately.
     */
    public static AgreementModel newInstance(IRepositoryManager repositoryManager) {
        return new AgreementModel(repositoryManager);
    }
}

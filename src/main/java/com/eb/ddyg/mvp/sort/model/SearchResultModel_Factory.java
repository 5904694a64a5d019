/*
 * Creates SearchResultModel instances: get() calls the constructor with the repository manager,
 * then injects mGson and mApplication in that order before returning, while newInstance skips both
 * fields.
 */
package com.eb.ddyg.mvp.sort.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultModel_Factory implements Factory<SearchResultModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SearchResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SearchResultModel get() {
        // The constructor runs before any field is set, so the fields are still null inside
        // SearchResultModel's constructor and its superclass constructor.
        SearchResultModel instance = new SearchResultModel(repositoryManagerProvider.get());
        SearchResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SearchResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    // create only stores the three providers; nothing is fetched from them until get() is called.
    public static SearchResultModel_Factory create(
        Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
        Provider<Application> mApplicationProvider) {
        return new SearchResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // Returns a model whose Gson and Application fields stay null until set through the members
    // injector.
    public static SearchResultModel newInstance(IRepositoryManager repositoryManager) {
        return new SearchResultModel(repositoryManager);
    }
}

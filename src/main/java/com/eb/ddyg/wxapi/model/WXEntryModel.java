/*
 * Activity-scoped model that Dagger builds from the repository manager and then fills with Gson
 * and the Application.
 */
package com.eb.ddyg.wxapi.model;

import android.app.Application;

import com.eb.ddyg.wxapi.contract.WXEntryContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Declares no requests; it only holds the injected Gson and Application for the activity scope.
 */
@ActivityScope
public class WXEntryModel extends BaseModel implements WXEntryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WXEntryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after the base teardown, so the model holds no Gson or
     * Application once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Model for PartnerApplyContract that makes no requests of its own. It keeps the repository
 * manager handed to BaseModel, and field injection supplies Gson and Application after
 * construction.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.mvp.mine.contract.PartnerApplyContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PartnerApplyModel extends BaseModel implements PartnerApplyContract.Model {
    /**
     * Package-visible rather than private so PartnerApplyModel_MembersInjector can assign it
     * directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PartnerApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first and only then are the fields cleared, so any later read of
        // mGson or mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

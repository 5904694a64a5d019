/*
 * Activity-scoped model with no data methods of its own: it passes the repository manager to
 * BaseModel, receives Gson and Application by field injection after construction, and drops both
 * references in onDestroy after the base cleanup has run.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.mvp.home.contract.SelectCouponContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SelectCouponModel extends BaseModel implements SelectCouponContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Activity-scoped model for the sale review screen; it keeps the repository manager handed to
 * BaseModel plus an injected Gson and Application.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.mvp.order.contract.SaleReviewContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SaleReviewModel extends BaseModel implements SaleReviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SaleReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both references after the base cleanup means this model no longer holds them
        // once onDestroy has run.
        this.mGson = null;
        this.mApplication = null;
    }
}

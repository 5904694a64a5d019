/*
 * Activity-scoped model for RushContract that makes no requests of its own. It keeps the
 * repository manager passed to BaseModel and receives Gson and Application by field injection.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.mvp.mine.contract.RushContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class RushModel extends BaseModel implements RushContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RushModel(IRepositoryManager repositoryManager) {
            super(repositoryManager);
    }

    @Override
    public void onDestroy() {
            super.onDestroy();
            // Fields are cleared after super.onDestroy(), so anything using them after teardown
            // sees null.
            this.mGson = null;
            this.mApplication = null;
    }
}

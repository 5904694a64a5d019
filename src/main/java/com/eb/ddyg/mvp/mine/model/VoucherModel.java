/*
 * Builds an activity-scoped model that keeps the repository manager given to its constructor and
 * receives Gson and Application afterwards. It releases both injected references when destroyed.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.mvp.mine.contract.VoucherContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class VoucherModel extends BaseModel implements VoucherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VoucherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the base cleanup both fields become null, so code that touches them after
        // onDestroy gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

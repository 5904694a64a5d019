/*
 * Model behind BankManagementContract that declares no request methods. It keeps an injected Gson
 * and Application, and onDestroy() sets both back to null after the base class's cleanup.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.mvp.mine.contract.BankManagementContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BankManagementModel extends BaseModel implements BankManagementContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BankManagementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any code reading these fields after destruction gets null.
        mGson = null;
        mApplication = null;
    }
}

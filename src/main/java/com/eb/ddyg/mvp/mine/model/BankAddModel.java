/*
 * Model behind BankAddContract that defines no request methods. It only holds an injected Gson and
 * Application, which onDestroy() nulls after the base class's cleanup.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.mvp.mine.contract.BankAddContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BankAddModel extends BaseModel implements BankAddContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BankAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields read as null from this point on.
        mGson = null;
        mApplication = null;
    }
}

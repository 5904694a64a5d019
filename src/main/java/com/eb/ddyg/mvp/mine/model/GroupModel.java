/*
 * Model implementing GroupContract.Model that adds nothing beyond construction and teardown: the
 * repository manager goes to BaseModel, and Dagger injects Gson and Application after the
 * constructor runs.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.mvp.mine.contract.GroupContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class GroupModel extends BaseModel implements GroupContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected references are dropped once BaseModel's own onDestroy has finished.
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Makes no network calls of its own. It only takes the repository manager through its constructor
 * and Gson and Application through field injection, and releases both fields in onDestroy.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.mvp.order.contract.EvaluateSuccessContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * ================================================
 * {@link IModel} 的每个子类都应该使用 {@link Inject} 注解其构造函数
 * <p>
 * ================================================
 */
@ActivityScope
public class EvaluateSuccessModel extends BaseModel implements EvaluateSuccessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EvaluateSuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The fields are set to null after the base teardown, so any later use of them sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}

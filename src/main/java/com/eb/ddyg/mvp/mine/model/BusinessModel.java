/*
 * Fetches user and agreement data for the business screen. getUserMsg and agreement each pass the
 * caller's RequestBody to the matching BaseServiec Retrofit method, which they get from the
 * repository manager inherited from BaseModel, and return the resulting Observable unchanged.
 * Dagger injects Gson and Application after the constructor runs, and onDestroy sets them back to
 * null.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AgreementBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.BusinessContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One instance per activity-scoped component, so all injections within that activity receive the
 * same model.
 */
@ActivityScope
public class BusinessModel extends BaseModel implements BusinessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(file);
    }

    @Override
    public Observable<BaseResponse<AgreementBean>> agreement(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).agreement(file);
    }
}

/*
 * Supplies data for the business list. businessList hands the caller's RequestBody to the
 * BaseServiec Retrofit interface, which it gets from the inherited repository manager, and returns
 * that call's Observable as it is. Dagger sets Gson and Application after construction, and
 * onDestroy clears them.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.mvp.mine.contract.BusinessListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped to the activity component, so one model is shared within that activity's graph.
 */
@ActivityScope
public class BusinessListModel extends BaseModel implements BusinessListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BusinessListBean>> businessList(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).businessList(file);
    }
}

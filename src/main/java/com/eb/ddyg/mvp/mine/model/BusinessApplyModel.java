/*
 * Serves the business-application screen's data needs. Each method takes a RequestBody the caller
 * has already built and looks up the BaseServiec Retrofit interface through the repository manager
 * inherited from BaseModel. It then returns that service call's Observable without changing it.
 * Dagger creates the model through its constructor and then fills in the Gson and Application
 * fields, and onDestroy clears both.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.BusinessDetailBean;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.BusinessApplyContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Dagger gives one instance per activity-scoped component, so everything in that activity's graph
 * shares this model.
 */
@ActivityScope
public class BusinessApplyModel extends BaseModel implements BusinessApplyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager arrives here; the two annotated fields are written after this
     * constructor returns.
     */
    @Inject
    public BusinessApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FileBean>> uploadsFile(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).uploadsFile(file);
    }

    @Override
    public Observable<BaseResponse<NullBean>> applyBusiness(RequestBody file) {
        // The body goes through exactly as the caller built it, with no checks or changes here.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).applyBusiness(file);
    }

    @Override
    public Observable<BaseResponse<FileListBean>> uploadsListFile(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).uploadsListFile(file);
    }

    @Override
    public Observable<BaseResponse<BusinessDetailBean>> businessDtail(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).businessDtail(file);
    }
}

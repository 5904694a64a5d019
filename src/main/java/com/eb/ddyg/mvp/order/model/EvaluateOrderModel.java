/*
 * Uploads a list of files and submits an order evaluation. Each call forwards the caller's
 * RequestBody to the BaseServiec Retrofit interface, which it gets from the repository manager.
 * The constructor takes the repository manager. Gson and Application are filled by field injection
 * after that and set to null in onDestroy.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.order.contract.EvaluateOrderContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ================================================
 * {@link IModel} 的每个子类都应该使用 {@link Inject} 注解其构造函数
 * <p>
 * ================================================
 */
@ActivityScope
public class EvaluateOrderModel extends BaseModel implements EvaluateOrderContract.Model {
    /**
     * This is null until field injection runs, which happens after the constructor returns.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EvaluateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This is the same upload call that ApplySaleModel makes. The service is fetched anew for each
     * request.
     */
    @Override
    public Observable<BaseResponse<FileListBean>> uploadsListFile(RequestBody requestBody) {
        return mRepositoryManager
                .obtainRetrofitService(BaseServiec.class)
                .uploadsListFile(requestBody);
    }

    /**
     * The service's Observable is returned unchanged, with no retry, threading or mapping added
     * here.
     */
    @Override
    public Observable<BaseResponse<NullBean>> orderEvaluate(RequestBody requestBody) {
        return mRepositoryManager
                .obtainRetrofitService(BaseServiec.class)
                .orderEvaluate(requestBody);
    }

}

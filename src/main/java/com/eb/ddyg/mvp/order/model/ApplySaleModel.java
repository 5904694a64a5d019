/*
 * Uploads a list of files and submits a refund-sale request. Each call passes the caller's
 * RequestBody to the BaseServiec Retrofit interface, which it gets from the repository manager.
 * Dagger builds the model with the repository manager and sets the Gson and Application fields
 * afterwards. onDestroy clears both fields.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.order.contract.ApplySaleContract;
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
public class ApplySaleModel extends BaseModel implements ApplySaleContract.Model {
    /**
     * Field injection sets this after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApplySaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, and then the injected references are dropped, so the model no
     * longer holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 上传图片列表
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<FileListBean>> uploadsListFile(RequestBody requestBody) {
        // The service is looked up on every call and not cached. Its Observable is returned
        // unchanged, with no threading or mapping added here.
        return mRepositoryManager
                .obtainRetrofitService(BaseServiec.class)
                .uploadsListFile(requestBody);
    }

    /**
     * 提交申请
     * @param requestBody
     * @return
     */
    @Override
    public Observable<BaseResponse<NullBean>> refundSale(RequestBody requestBody) {
        return mRepositoryManager
                .obtainRetrofitService(BaseServiec.class)
                .refundSale(requestBody);
    }

}

/*
 * Supplies the after-sale detail screen's network calls. It reads a return's details, the return
 * address and the courier list, submits refund logistics, and uploads a file list. Each method
 * fetches the Retrofit BaseServiec proxy from the repository manager and returns its Observable
 * unchanged. The Gson and Application fields are field-injected after construction and nulled in
 * onDestroy, and no request method uses them.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ExpressBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.ReturnAddressBean;
import com.eb.ddyg.bean.SaleOrderDetailBean;
import com.eb.ddyg.mvp.order.contract.SaleOrderDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scope lets the injector share one instance within that activity's component.
 */
@ActivityScope
public class SaleOrderDetailModel extends BaseModel implements SaleOrderDetailContract.Model {
    /**
     * Null until the members injector runs after the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SaleOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SaleOrderDetailBean>> getOrderReturnDetail(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getOrderReturnDetail(body);
    }

    @Override
    public Observable<BaseResponse<ReturnAddressBean>> getReturnAddress(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getReturnAddress(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<ExpressBean>>> getExpress() {
        // This is the only call in the model with no request body. The service method is invoked
        // with no arguments and returns a list wrapped in BaseResponse.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getExpress();
    }

    @Override
    public Observable<BaseResponse<NullBean>> refundLogistics(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).refundLogistics(body);
    }

    @Override
    public Observable<BaseResponse<FileListBean>> uploadsListFile(RequestBody body) {
        // The caller is responsible for building the RequestBody, including any multipart
        // encoding. This method passes it through untouched.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).uploadsListFile(body);
    }
}

/*
 * Model behind AddressEditContract. Four methods forward a request body to the matching
 * BaseServiec calls for adding, reading, editing and deleting an address, and return the service's
 * Observable untouched. mGson and mApplication are set by field injection after the constructor
 * runs, and are nulled in onDestroy().
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AddressInfoBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.AddressEditContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddressEditModel extends BaseModel implements AddressEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; from here on both fields read as null.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> addAddress(RequestBody requestBody) {
        // No subscription happens here, so the request's timing and threading are left to whoever
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).addAddress(requestBody);
    }

    @Override
    public Observable<BaseResponse<AddressInfoBean>> addressInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).addressInfo(requestBody);
    }

    /**
     * editAddress and delAddress, like addAddress, answer a BaseResponse with no payload.
     */
    @Override
    public Observable<BaseResponse<NullBean>> editAddress(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).editAddress(requestBody);
    }

    @Override
    public Observable<BaseResponse<NullBean>> delAddress(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).delAddress(requestBody);
    }
}

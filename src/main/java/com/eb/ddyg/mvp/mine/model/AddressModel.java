/*
 * Model behind AddressContract. allAddress() sends the request body to BaseServiec's allAddress
 * call and returns an Observable of AddressListBean. mGson and mApplication are set by field
 * injection and cleared in onDestroy().
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.mvp.mine.contract.AddressContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddressModel extends BaseModel implements AddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AddressListBean>> allAddress(RequestBody requestBody) {
        // The Retrofit service is fetched from the repository manager on each call, and nothing
        // here subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).allAddress(requestBody);
    }
}

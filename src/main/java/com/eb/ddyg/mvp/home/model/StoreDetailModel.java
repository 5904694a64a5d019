/*
 * Forwards three kinds of request body to matching BaseServiec calls obtained from the repository
 * manager. Each Observable of BaseResponse is returned unchanged, with no mapping or error
 * handling here. Gson and Application are set by field injection after the constructor and cleared
 * in onDestroy, so they are unusable once the model is destroyed.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.StoreDetailInfoBean;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.eb.ddyg.mvp.home.contract.StoreDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class StoreDetailModel extends BaseModel implements StoreDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, while mGson and mApplication are still set; after this they
        // are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StoreDetailInfoBean>> storeInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).storeInfo(body);
    }

    @Override
    public Observable<BaseResponse<StoreGoodsBean>> storegoods(RequestBody body) {
        return  mRepositoryManager.obtainRetrofitService(BaseServiec.class).storegoods(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> collectShop(RequestBody body) {
        return  mRepositoryManager.obtainRetrofitService(BaseServiec.class).collectShop(body);
    }
}

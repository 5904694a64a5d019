/*
 * Supplies the cart screen's network calls. Each method takes a prepared request body, fetches the
 * BaseServiec Retrofit interface from the repository manager and returns that endpoint's
 * Observable without subscribing to it. CartPresenter builds the bodies and subscribes. Gson and
 * Application are set by field injection after construction and cleared in onDestroy.
 */
package com.eb.ddyg.mvp.cart.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.cart.contract.CartContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class CartModel extends BaseModel implements CartContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager arrives through the constructor; mGson and mApplication are
     * still null while it runs and are assigned right after.
     */
    @Inject
    public CartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> delCarOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).delCarOrder(body);
    }

    @Override
    public Observable<BaseResponse<BuyCarListBean>> buyCarList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).buyCarList(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> editCarOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).editCarOrder(body);
    }

    @Override
    public Observable<BaseResponse<GoodDetailBean>> goodsBuy(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsBuy(body);
    }
}

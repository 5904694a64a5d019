/*
 * Activity-scoped data source implementing GoodsDetailContract.Model with thirteen remote calls.
 * Each method fetches the BaseServiec Retrofit interface from the repository manager and returns
 * the corresponding service Observable untouched. Whoever subscribes decides threading, error
 * handling and disposal. Twelve methods forward a caller-built RequestBody, and getCommonTel takes
 * no arguments.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.GoodsSpecBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.bean.StoreCouponBean;
import com.eb.ddyg.mvp.home.contract.GoodsDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class GoodsDetailModel extends BaseModel implements GoodsDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoodsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base cleanup the injected Gson and Application are cleared to null, so no method
     * may read them once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<GoodsInfoBean>> info(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).info(body);
    }

    @Override
    public Observable<BaseResponse<GoodsSpecBean>> goodsSpec(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsSpec(body);
    }

    /**
     * goodsPrice and assemblePrice share the GoodsPriceBean response type, so a caller can route
     * both to one price handler.
     */
    @Override
    public Observable<BaseResponse<GoodsPriceBean>> goodsPrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsPrice(body);
    }

    /**
     * Same request as ConfirmOrderModel.goodsBuy, going to the same BaseServiec method with the
     * same response type.
     */
    @Override
    public Observable<BaseResponse<GoodDetailBean>> goodsBuy(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsBuy(body);
    }

    /**
     * One of five calls here typed with a NullBean payload, alongside receiveCoupon, addBuyCar,
     * rush and cancelRush.
     */
    @Override
    public Observable<BaseResponse<NullBean>> collect(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).collect(body);
    }

    @Override
    public Observable<BaseResponse<StoreCouponBean>> storeCoupon(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).storeCoupon(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> receiveCoupon(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).receiveCoupon(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> addBuyCar(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).addBuyCar(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> rush(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).rush(body);
    }

    /**
     * Mirrors rush with the same request and response types, but calls the separate cancelRush
     * service method.
     */
    @Override
    public Observable<BaseResponse<NullBean>> cancelRush(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).cancelRush(body);
    }

    @Override
    public Observable<BaseResponse<GoodsPriceBean>> assemblePrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).assemblePrice(body);
    }

    /**
     * Shares the GoodDetailBean response type with goodsBuy, just as the two do in
     * ConfirmOrderModel.
     */
    @Override
    public Observable<BaseResponse<GoodDetailBean>> assembleBuy(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).assembleBuy(body);
    }

    /**
     * The only call here with no request body; it maps to a parameterless service method.
     */
    @Override
    public Observable<BaseResponse<PhoneBean>> getCommonTel() {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getCommonTel();
    }
}

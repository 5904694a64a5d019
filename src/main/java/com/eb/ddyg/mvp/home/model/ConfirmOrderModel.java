/*
 * Activity-scoped data source implementing ConfirmOrderContract.Model with eight request methods.
 * Each one looks up the BaseServiec Retrofit interface through the repository manager and returns
 * the matching service call's Observable without adding operators. Threading, error mapping and
 * disposal belong to whoever subscribes. All eight take a prepared OkHttp RequestBody and forward
 * it unchanged, so building the body is the caller's job.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ConfirmOrderBean;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.home.contract.ConfirmOrderContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ConfirmOrderModel extends BaseModel implements ConfirmOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConfirmOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first; afterwards the injected Gson and Application are null, so nothing
     * may use them past this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * goodsBuy shares its GoodDetailBean response type with assembleBuy, so one result handler can
     * serve both.
     */
    @Override
    public Observable<BaseResponse<GoodDetailBean>> goodsBuy(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsBuy(body);
    }

    @Override
    public Observable<BaseResponse<ConfirmOrderBean>> confirmOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).confirmOrder(body);
    }

    @Override
    public Observable<BaseResponse<PayOrderBean>> payOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).payOrder(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(body);
    }

    /**
     * Returns the same ConfirmOrderBean response type as confirmOrder.
     */
    @Override
    public Observable<BaseResponse<ConfirmOrderBean>> confirmBuy(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).confirmBuy(body);
    }

    @Override
    public Observable<BaseResponse<GoodDetailBean>> assembleBuy(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).assembleBuy(body);
    }

    /**
     * Typed with a NullBean payload, unlike the other calls here.
     */
    @Override
    public Observable<BaseResponse<NullBean>> changeConfirm(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).changeConfirm(body);
    }

    @Override
    public Observable<BaseResponse<GoRushGoodsBean>> rushChange(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).rushChange(body);
    }
}

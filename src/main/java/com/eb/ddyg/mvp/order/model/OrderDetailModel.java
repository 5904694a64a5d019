/*
 * Supplies the order detail screen's network calls. Each method asks the repository manager for
 * the Retrofit proxy of BaseServiec and returns that service's Observable unchanged, without
 * mapping or error handling. The Gson and Application fields are filled by field injection after
 * the constructor runs and are cleared in onDestroy. None of the request methods reads them.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AssOrderDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.order.contract.OrderDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The scope annotation lets the activity-level injector reuse one instance for the whole lifetime
 * of that component.
 */
@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    /**
     * Stays null until the members injector runs, so the constructor must not use it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<OrderDetailBean>> orderDetail(RequestBody body) {
        // The service is requested again on every call instead of being kept in a field. The
        // Observable is cold, so no request is sent until a caller subscribes.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderDetail(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> orderCancel(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderCancel(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> orderDel(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderDel(body);
    }

    @Override
    public Observable<BaseResponse<PayOrderBean>> payOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).payOrder(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> confirmReceiveOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).confirmReceiveOrder(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(body);
    }

    @Override
    public Observable<BaseResponse<AssOrderDetailBean>> assmbleInfo(RequestBody body) {
        // Unlike orderDetail, this call's response is parsed into AssOrderDetailBean, so callers
        // must handle a different payload type.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).assmbleInfo(body);
    }


}

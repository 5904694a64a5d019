/*
 * Supplies the order-list fragment's network calls. It covers listing orders and acting on a
 * single order: cancel, delete, pay and confirm receipt, plus reading the user's data. Every
 * method obtains the Retrofit BaseServiec proxy from the repository manager and returns its
 * Observable as is. The injected Gson and Application fields are set after construction and nulled
 * in onDestroy, and no request method depends on them.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.contract.OrderTypeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Fragment scope ties one instance to the fragment's component, unlike the activity-scoped models
 * in this package.
 */
@FragmentScope
public class OrderTypeModel extends BaseModel implements OrderTypeContract.Model {
    /**
     * Assigned after construction by the members injector, so it is null during the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected references are cleared, so the fragment's
        // model stops holding the Application and Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> orderList(RequestBody body) {
        // The request is only sent when the returned cold Observable is subscribed. Building it
        // has no network effect.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderList(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> orderCancel(RequestBody requestBody) {
        // This is the same endpoint the order detail model uses, so both screens depend on one
        // service method.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderCancel(requestBody);
    }

    @Override
    public Observable<BaseResponse<NullBean>> orderDel(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderDel(requestBody);
    }

    @Override
    public Observable<BaseResponse<PayOrderBean>> payOrder(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).payOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse<NullBean>> confirmReceiveOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).confirmReceiveOrder(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody requestBody) {
        // The service is fetched from the repository manager on each call rather than stored on
        // the model.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(requestBody);
    }
}

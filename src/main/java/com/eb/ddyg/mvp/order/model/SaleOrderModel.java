/*
 * Supplies the after-sale list screen's calls, fetching either the order list or the refund list.
 * Both are parsed into OrderListBean, so one adapter type can show either list. Each method
 * obtains the Retrofit BaseServiec proxy and returns its Observable unchanged. The injected Gson
 * and Application fields are cleared in onDestroy and not read elsewhere.
 */
package com.eb.ddyg.mvp.order.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.contract.SaleOrderContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scope makes the injector reuse one instance inside that activity's component.
 */
@ActivityScope
public class SaleOrderModel extends BaseModel implements SaleOrderContract.Model {
    /**
     * Null during the constructor, because field injection happens afterwards.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SaleOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> orderList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderList(body);
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> refundList(RequestBody body) {
        // This call hits a different endpoint from orderList but returns the same OrderListBean
        // type, so callers cannot tell the two lists apart by type alone.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).refundList(body);
    }
}

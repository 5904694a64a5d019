/*
 * Declares a list View and two Model calls; orderList and refundList both emit a BaseResponse of
 * OrderListBean, so either result fits requestOrderListSuccess.
 */
package com.eb.ddyg.mvp.order.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.order.OrderListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SaleOrderContract {
    interface View extends IView {
        void requestOrderListSuccess(OrderListBean baseResponse);
        /**
         * Carries no data, unlike requestOrderListSuccess.
         */
        void finishRefresh();

    }

    interface Model extends IModel {

        Observable<BaseResponse<OrderListBean>> orderList(@Body RequestBody requestBody);

        Observable<BaseResponse<OrderListBean>> refundList(@Body RequestBody requestBody);

    }
}

/*
 * Declares the View callbacks and Model calls for a single order's detail. Each Model call takes a
 * RequestBody and returns an RxJava Observable of BaseResponse whose payload type, other than
 * NullBean, is also the argument of a View success callback.
 */
package com.eb.ddyg.mvp.order.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AssOrderDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface OrderDetailContract {
    interface View extends IView {
        /**
         * Receives token and tel as separate strings alongside the UserInfoBean.
         */
        void requestUserDataSuccess(UserInfoBean baseResponse, String token,String tel);

        void requestOrderInfoSuccess(OrderDetailBean baseResponse);
        void getPayOrderInfoSuccess(PayOrderBean baseResponse);

        /**
         * Takes no argument, so no error detail reaches the View through this callback.
         */
        void getPayOrderInfoFail();
        void requestAssOrderInfoSuccess(AssOrderDetailBean baseResponse);
        void cancelOrderSuccess();

    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfoBean>> getUserMsg(@Body RequestBody requestBody);

        Observable<BaseResponse<OrderDetailBean>> orderDetail(@Body RequestBody requestBody);

        /**
         * Its NullBean payload carries no data, and cancelOrderSuccess likewise takes none.
         */
        Observable<BaseResponse<NullBean>> orderCancel(@Body RequestBody requestBody);

        Observable<BaseResponse<NullBean>> orderDel(@Body RequestBody requestBody);

        Observable<BaseResponse<PayOrderBean>> payOrder(@Body RequestBody requestBody);

        /**
         * Returns AssOrderDetailBean, the type requestAssOrderInfoSuccess accepts.
         */
        Observable<BaseResponse<AssOrderDetailBean>> assmbleInfo(@Body RequestBody toJson);

        Observable<BaseResponse<NullBean>> confirmReceiveOrder(@Body RequestBody requestBody);
    }
}

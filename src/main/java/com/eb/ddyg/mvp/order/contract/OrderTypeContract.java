/*
 * Declares the View callbacks and Model calls for an order list. It has the same user, payment,
 * delete, cancel and confirm-receipt calls as the detail contract, plus orderList, and every Model
 * call takes a RequestBody and returns an RxJava Observable of BaseResponse.
 */
package com.eb.ddyg.mvp.order.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类, 更加直观的知道 Model 和 View 需要实现的功能
 *
 */
public interface OrderTypeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void requestUserDataSuccess(UserInfoBean baseResponse, String token, String tel);
        /**
         * Receives the OrderListBean that orderList emits.
         */
        void requestOrderListSuccess(OrderListBean baseResponse);

        void getPayOrderInfoSuccess(PayOrderBean baseResponse);

        void getPayOrderInfoFail();
        void finishRefresh();

        /**
         * Receives the NullBean itself rather than nothing, unlike cancelOrderSuccess.
         */
        void confirmOrderSuccess(NullBean baseResponse);
        /**
         * Takes only an int position, not the order, so whoever calls it must supply the index of
         * the affected entry.
         */
        void cancelOrderSuccess(int position);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserInfoBean>> getUserMsg(@Body RequestBody requestBody);

        Observable<BaseResponse<OrderListBean>> orderList(@Body RequestBody requestBody);

        Observable<BaseResponse<PayOrderBean>> payOrder(@Body RequestBody requestBody);

        Observable<BaseResponse<NullBean>> orderDel(@Body RequestBody requestBody);

        Observable<BaseResponse<NullBean>> orderCancel(@Body RequestBody requestBody);

        Observable<BaseResponse<NullBean>> confirmReceiveOrder(@Body RequestBody requestBody);
    }
}

/*
 * MVP contract for an order confirmation flow. The model offers eight RxJava request methods, each
 * wrapping its result in BaseResponse. The view has a callback for each result bean type except
 * NullBean, plus pwdFail, which carries no data.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ConfirmOrderBean;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ConfirmOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        /**
         * The two extra strings, payFeed and storeFeed, arrive in the same call as the user bean.
         */
        void requestUserDataSuccess(UserInfoBean bean, String payFeed, String storeFeed);
        void requestBuyGoodsSuccess(String storeId, GoodDetailBean bean);
        void requestRushGoodsSuccess(GoRushGoodsBean bean);
        void submitOrderSuccess(ConfirmOrderBean bean);
        void getPayOrderInfoSuccess(PayOrderBean bean);

        void pwdFail();
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<UserInfoBean>> getUserMsg(@Body RequestBody requestBody);
        /**
         * assembleBuy and goodsBuy share GoodDetailBean, so either result can feed
         * requestBuyGoodsSuccess along with a store id.
         */
        Observable<BaseResponse<GoodDetailBean>> assembleBuy(@Body RequestBody requestBody);
        Observable<BaseResponse<GoodDetailBean>> goodsBuy(@Body RequestBody requestBody);
        Observable<BaseResponse<NullBean>> changeConfirm(@Body RequestBody requestBody);
        Observable<BaseResponse<GoRushGoodsBean>> rushChange(@Body RequestBody requestBody);
        /**
         * confirmOrder and confirmBuy both yield ConfirmOrderBean, which matches the single
         * submitOrderSuccess callback.
         */
        Observable<BaseResponse<ConfirmOrderBean>> confirmOrder(@Body RequestBody requestBody);
        Observable<BaseResponse<ConfirmOrderBean>> confirmBuy(@Body RequestBody requestBody);
        Observable<BaseResponse<PayOrderBean>> payOrder(@Body RequestBody requestBody);
    }
    
}

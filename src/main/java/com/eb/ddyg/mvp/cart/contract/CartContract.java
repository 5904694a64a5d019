/*
 * Declares the MVP contract for the shopping cart. The View receives the cart list, a purchase
 * result with its order id and goods detail, and a delete confirmation. The Model exposes four
 * calls, each taking a request body and returning an Observable of a wrapped response.
 */
package com.eb.ddyg.mvp.cart.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CartContract {
    interface View extends IView {
        void requestBuyCarDataSuccess(BuyCarListBean data);

        void requestBuyGoodsSuccess(String order_id, GoodDetailBean goodDetail);

        void deleteSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<BuyCarListBean>> buyCarList(@Body RequestBody body);

        Observable<BaseResponse<GoodDetailBean>> goodsBuy(@Body RequestBody body);

        /**
         * Delete and edit return NullBean, so only the response wrapper carries information.
         */
        Observable<BaseResponse<NullBean>> delCarOrder(@Body RequestBody body);

        Observable<BaseResponse<NullBean>> editCarOrder(@Body RequestBody body);
    }
}

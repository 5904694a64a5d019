/*
 * MVP contract for a goods detail screen. The model exposes thirteen request methods returning
 * Observables of BaseResponse, and the view has eleven callbacks for their outcomes. Several
 * callbacks take a leading string next to the bean, and whoever calls them must supply that string
 * alongside the response.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.GoodsSpecBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.bean.StoreCouponBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface GoodsDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        void requestGoodsInfoSuccess(GoodsInfoBean bean);
        void requestCollectSuccess(NullBean bean);
        void getGoodsPriceSuccess(GoodsPriceBean bean);
        /**
         * Receives only the coupon id as a string, since receiveCoupon is typed with NullBean and
         * yields no coupon bean to pass on.
         */
        void requestCouponSuccess(String couponId);
        void requestStoreCouponSuccess(StoreCouponBean bean);
        void requestGoodsSpecSuccess(String goodDetailId, GoodsSpecBean bean);
        void requestBuyGoodsSuccess(String type, GoodDetailBean bean);
        void addBuyCarSuccess();
        void requestPhoneSuccess(PhoneBean bean);
        /**
         * Takes a raw string rather than a bean, while rush itself is typed with NullBean.
         */
        void requestRushSuccess(String response);
        void cancelRushSuccess();
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<GoodsInfoBean>> info(@Body RequestBody requestBody);
        Observable<BaseResponse<NullBean>> collect(@Body RequestBody requestBody);
        Observable<BaseResponse<GoodsPriceBean>> goodsPrice(@Body RequestBody requestBody);
        /**
         * assemblePrice shares GoodsPriceBean with goodsPrice, so both can report through
         * getGoodsPriceSuccess.
         */
        Observable<BaseResponse<GoodsPriceBean>> assemblePrice(@Body RequestBody requestBody);
        Observable<BaseResponse<NullBean>> receiveCoupon(@Body RequestBody requestBody);
        Observable<BaseResponse<StoreCouponBean>> storeCoupon(@Body RequestBody requestBody);
        Observable<BaseResponse<GoodsSpecBean>> goodsSpec(@Body RequestBody requestBody);
        Observable<BaseResponse<GoodDetailBean>> assembleBuy(@Body RequestBody requestBody);
        Observable<BaseResponse<GoodDetailBean>> goodsBuy(@Body RequestBody requestBody);
        Observable<BaseResponse<NullBean>> addBuyCar(@Body RequestBody requestBody);
        /**
         * The only model method in this contract with no RequestBody parameter.
         */
        Observable<BaseResponse<PhoneBean>> getCommonTel();
        Observable<BaseResponse<NullBean>> rush(@Body RequestBody requestBody);
        Observable<BaseResponse<NullBean>> cancelRush(@Body RequestBody requestBody);
    }
}

/*
 * Defines the rush-detail screen's model calls and view callbacks. Each model call posts a
 * RequestBody and emits a BaseResponse-wrapped payload. Most payload types match one view
 * callback, for example rushDetail feeding requestDataSuccess and goodsPrice feeding
 * getGoodsPriceSuccess.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.RushDetailBean;
import com.eb.ddyg.bean.RushSpeacBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface RushDetailContract {
    interface Model extends IModel {

        /**
         * Emits GoRushGoodsBean, the type that buyGoodsSuccess takes, while goodsBuy emits a
         * GoodDetailBean.
         */
        Observable<BaseResponse<GoRushGoodsBean>> rushChange(@Body RequestBody requestBody);

        Observable<BaseResponse<RushDetailBean>> rushDetail(@Body RequestBody requestBody);

        Observable<BaseResponse<List<RushSpeacBean>>> spec(@Body RequestBody requestBody);

        Observable<BaseResponse<GoodsPriceBean>> goodsPrice(@Body RequestBody requestBody);

        Observable<BaseResponse<GoodDetailBean>> goodsBuy(@Body RequestBody requestBody);
    }

    interface View extends IView {

        void requestDataSuccess(RushDetailBean bean);

        /**
         * Takes a mobile string as well as the spec list, so the caller must supply it next to the
         * result of spec.
         */
        void requestGoodsSpecSuccess(String mobile, List<RushSpeacBean> bean);

        void buyGoodsSuccess(GoRushGoodsBean bean);

        void getGoodsPriceSuccess(GoodsPriceBean goodsPrice);

        void finishRequest();
    }
}

/*
 * Contract for a store detail screen with three model requests, storeInfo, collectShop and
 * storegoods, each taking a caller-built RequestBody. The view has a callback for each result plus
 * finishRequest.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.StoreDetailInfoBean;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface StoreDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        void requestStoreInfoSuccess(StoreDetailInfoBean bean);
        void finishRequest();
        /**
         * Takes no argument, matching collectShop's NullBean result type.
         */
        void requestAttentionSuccess();
        void requestStoreGoodsInfoSuccess(StoreGoodsBean bean);
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<StoreDetailInfoBean>> storeInfo(@Body RequestBody requestBody);
        Observable<BaseResponse<NullBean>> collectShop(@Body RequestBody requestBody);
        Observable<BaseResponse<StoreGoodsBean>> storegoods(@Body RequestBody requestBody);
    }
}

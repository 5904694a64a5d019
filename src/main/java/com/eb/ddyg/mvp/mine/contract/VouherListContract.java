/*
 * Defines one model call that posts a RequestBody and emits a CouponListBean, a view callback for
 * that result, and a separate finishLoading callback that takes no data.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CouponListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface VouherListContract {
    interface Model extends IModel {

        Observable<BaseResponse<CouponListBean>> couponList(@Body RequestBody requestBody);
    }

    interface View extends IView {

        void requestDataSuccess(CouponListBean bean);

        void finishLoading();
    }
}

/*
 * Defines one model call that posts a RequestBody for the user point list, and one view callback
 * that takes the ScoresListBean the call emits inside a BaseResponse.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ScoresListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SorceListContract {
    interface Model extends IModel {
        Observable<BaseResponse<ScoresListBean>> getUserPointList(@Body RequestBody requestBody);
    }

    interface View extends IView {

        void requestDataSuccess(ScoresListBean bean);

    }
}

/*
 * Defines the rush-list screen's model calls and view callbacks. The running list and the log list
 * each have a matching success callback, while cancelRushList emits an empty NullBean payload and
 * has no callback of its own.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.RushingListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface RushListContract {
    interface Model extends IModel {

        /**
         * Emits a plain list, whereas logList emits a single LogListBean object.
         */
        Observable<BaseResponse<List<RushingListBean>>> rushingList(@Body RequestBody requestBody);

        Observable<BaseResponse<LogListBean>> logList(@Body RequestBody requestBody);

        Observable<BaseResponse<NullBean>> cancelRushList(@Body RequestBody requestBody);
    }

    interface View extends IView {

        void requestRushListSuccess(List<RushingListBean> bean);

        void requestLogListSuccess(LogListBean bean);

        void finishLoading();
    }
}

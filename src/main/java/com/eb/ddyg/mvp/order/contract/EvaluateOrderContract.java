/*
 * Declares the View callback and Model calls for order evaluation; both Model calls take a
 * RequestBody and return an RxJava Observable of BaseResponse.
 */
package com.eb.ddyg.mvp.order.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface EvaluateOrderContract {
    interface View extends IView {
        void uploadListFileImgSuccess(FileListBean baseResponse);
    }

    interface Model extends IModel {
        Observable<BaseResponse<FileListBean>> uploadsListFile(@Body RequestBody requestBody);

        /**
         * Its NullBean payload carries no data back to the caller.
         */
        Observable<BaseResponse<NullBean>> orderEvaluate(@Body RequestBody requestBody);
    }
}

/*
 * Declares the View callbacks and Model calls for ApplySale. Each Model call returns an RxJava
 * Observable of BaseResponse, and uploadsListFile yields the FileListBean type that
 * uploadListFileImgSuccess accepts.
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

public interface ApplySaleContract {
    interface View extends IView {
        void uploadListFileImgSuccess(FileListBean baseResponse);

        /**
         * Takes no argument, matching the NullBean payload of refundSale.
         */
        void requestSubmitApplySuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<FileListBean>> uploadsListFile(@Body RequestBody requestBody);

        Observable<BaseResponse<NullBean>> refundSale(@Body RequestBody requestBody);
    }
}

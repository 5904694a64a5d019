/*
 * Defines the user-profile model calls and view callbacks. userMsg emits a PersonalBean for
 * requestDataSuccess, uploadsFile emits a FileBean for uploadFileImgSuccess, and saveUserMsg emits
 * an empty NullBean payload with no callback of its own.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PersonalBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface UserContract {
    interface View extends IView {
        void uploadFileImgSuccess(FileBean bean);

        void requestDataSuccess(PersonalBean bean);

        /**
         * Takes no data and has no matching model call.
         */
        void externalStorageSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<PersonalBean>> userMsg(@Body RequestBody body);

        Observable<BaseResponse<NullBean>> saveUserMsg(@Body RequestBody body);

        Observable<BaseResponse<FileBean>> uploadsFile(@Body RequestBody body);
    }
}

/*
 * The contract for password recovery. The model requests a code and submits a forgetPassword or
 * forgetPayPassword request, each as a posted body.
 */
package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ForgetPwdContract {
    interface View extends IView {
        void getCodeSuccess(CodeBean codeBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CodeBean>> code(@Body RequestBody body);
        /**
         * Both reset calls are typed with NullBean and have no matching View callback, so
         * getCodeSuccess is the only result this contract reports back.
         */
        Observable<BaseResponse<NullBean>> forgetPassword(@Body RequestBody body);
        Observable<BaseResponse<NullBean>> forgetPayPassword(@Body RequestBody body);
    }
}

/*
 * The contract for a phone-binding screen: the model requests a code by posting a request body,
 * and the view receives the returned CodeBean.
 */
package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface BindingPhoneContract {
    interface View extends IView {
        void getCodeSuccess(CodeBean codeBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CodeBean>> code(@Body RequestBody body);
    }
}

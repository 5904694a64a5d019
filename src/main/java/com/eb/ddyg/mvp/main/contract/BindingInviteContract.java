/*
 * The contract for binding an invite during sign-up. The model offers two registration calls, each
 * posting a request body, and the view receives the resulting UserBean.
 */
package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface BindingInviteContract {
    interface View extends IView {
        void registerSuccess(UserBean userBean);
    }

    interface Model extends IModel {
        /**
         * Both calls yield the same BaseResponse<UserBean> type, so either one can feed the single
         * registerSuccess callback.
         */
        Observable<BaseResponse<UserBean>> otherRegister(@Body RequestBody body);
        Observable<BaseResponse<UserBean>> register(@Body RequestBody body);

    }
}

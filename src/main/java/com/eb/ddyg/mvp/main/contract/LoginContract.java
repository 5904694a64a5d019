/*
 * The login contract. The model offers login, otherlogin and a code request, each posting a
 * request body, and the view has a callback for each outcome.
 */
package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface LoginContract {
    interface View extends IView {
        void loginSuccess(UserBean userBean);
        /**
         * Kept apart from loginSuccess so the view can tell which of the two model login calls
         * produced the UserBean.
         */
        void otherloginSuccess(UserBean userBean);
        /**
         * Neither this nor unregister carries a UserBean. They hand back a wxUnionId, or a phone
         * plus an int otherState, for the view to act on.
         */
        void notRegister(String wxUnionId);
        void unregister(String phone, int otherState);
        void getCodeSuccess(CodeBean codeBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserBean>> login(@Body RequestBody body);
        Observable<BaseResponse<UserBean>> otherlogin(@Body RequestBody body);
        Observable<BaseResponse<CodeBean>> code(@Body RequestBody body);
    }
}

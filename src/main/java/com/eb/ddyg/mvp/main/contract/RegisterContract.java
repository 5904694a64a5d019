package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * The code and register requests, both served by CommModel like the other screens.
 */
public interface RegisterContract {
    interface View extends IView {
        void getCodeSuccess(CodeBean codeBean);
        void registerSuccess(UserBean userBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CodeBean>> code(@Body RequestBody body);
        Observable<BaseResponse<UserBean>> register(@Body RequestBody body);
    }
}

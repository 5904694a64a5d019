/*
 * The contract for setting a pay password: the model posts a request body and gets a
 * NullBean-typed response, and the view declares no callbacks.
 */
package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SettingPwdContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<BaseResponse<NullBean>> setPayPassword(@Body RequestBody body);
    }
}

/*
 * Defines the MVP contract for a list screen. The view receives an AllListBean or a finish signal,
 * and the model exposes two RxJava request methods, each taking a RequestBody built by the caller.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AllListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AllListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        void requestListInfoSuccess(AllListBean bean);
        void finishRequest();
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<AllListBean>> assembleList(@Body RequestBody requestBody);
        Observable<BaseResponse<AllListBean>> rushList(@Body RequestBody requestBody);
    }

}

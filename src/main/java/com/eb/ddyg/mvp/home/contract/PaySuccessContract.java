/*
 * Contract with one request and one callback. The model's assemBleBean turns a caller-built
 * RequestBody into an Observable of BaseResponse<AssemBleBean>, and the view receives that bean in
 * requestDataSuccess.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AssemBleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PaySuccessContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        void requestDataSuccess(AssemBleBean bean);
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<AssemBleBean>> assemBleBean(@Body RequestBody requestBody);
    }

}

/*
 * Contract for a comment list. The model turns a caller-built RequestBody into an Observable of
 * CommentListBean, and the view receives either that bean or a finishRequest callback.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CommentListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        void requestDataSuccess(CommentListBean bean);
        void finishRequest();
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<CommentListBean>> comment(@Body RequestBody requestBody);
    }
}

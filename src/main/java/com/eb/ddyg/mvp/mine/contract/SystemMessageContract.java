/*
 * Defines the system-message screen's model and view. allMessage emits a SystemMessageBean for
 * requestSysMsgDataSuccess, and delMessage is paired with requestDelMsgSuccess.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SystemMessageContract {
    interface Model extends IModel {
        Observable<BaseResponse<SystemMessageBean>> allMessage(@Body RequestBody requestBody);

        /**
         * The NullBean payload carries no data for the view, and requestDelMsgSuccess takes no
         * argument.
         */
        Observable<BaseResponse<NullBean>> delMessage(@Body RequestBody requestBody);
    }

    interface View extends IView {
        void requestSysMsgDataSuccess(SystemMessageBean bean);

        void finishRefresh();

        void requestDelMsgSuccess();
    }
}

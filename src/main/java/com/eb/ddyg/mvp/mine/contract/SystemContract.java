/*
 * Defines a model call that takes no request body and emits a PhoneBean inside a BaseResponse, and
 * the view callback that receives that PhoneBean.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.PhoneBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SystemContract {
    interface Model extends IModel {
        Observable<BaseResponse<PhoneBean>> getCommonTel();
    }

    interface View extends IView {
        void requestPhoneSuccess(PhoneBean bean);
    }
}

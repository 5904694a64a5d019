/*
 * The MVP contract for an agreement screen. The model posts a request body and returns an
 * Observable of a BaseResponse wrapping an AgreementBean, and the view is handed the bare bean.
 */
package com.eb.ddyg.mvp.main.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AgreementBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AgreementContract {
    interface View extends IView {
        void requestDataSuccess(AgreementBean agreementBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<AgreementBean>> agreement(@Body RequestBody body);
    }
}

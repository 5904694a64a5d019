/*
 * Declares one Model call, orderExpress, whose Observable yields a BaseResponse wrapping a list of
 * LogisticsBean, the same element type that View.requestLogisticsInfoSuccess receives.
 */
package com.eb.ddyg.mvp.order.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.order.LogisticsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface LogisticsContract {
    interface View extends IView {
        void requestLogisticsInfoSuccess(List<LogisticsBean> logisticsBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<LogisticsBean>>> orderExpress(@Body RequestBody requestBody);
    }
}

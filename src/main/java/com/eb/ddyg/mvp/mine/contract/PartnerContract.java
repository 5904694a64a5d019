/*
 * Declares the partner screen's model and view roles. Each of the three model calls posts a
 * RequestBody and emits a BaseResponse-wrapped result, and the view receives only the
 * partner-detail result.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PartnerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PartnerContract {
    interface View extends IView {
        void getPartnerDetailSuccess(PartnerBean bean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<NullBean>> becomePartner(@Body RequestBody requestBody);

        Observable<BaseResponse<FileListBean>> uploadsListFile(@Body RequestBody requestBody);

        /**
         * The PartnerBean this call emits is the same type that getPartnerDetailSuccess accepts.
         */
        Observable<BaseResponse<PartnerBean>> getPartnerdetail(@Body RequestBody requestBody);
    }
}

/*
 * Declares the View callbacks and Model calls for a return order's detail. Each success callback
 * takes exactly the payload type of one Model call: SaleOrderDetailBean, the ExpressBean list and
 * ReturnAddressBean.
 */
package com.eb.ddyg.mvp.order.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ExpressBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.ReturnAddressBean;
import com.eb.ddyg.bean.SaleOrderDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SaleOrderDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void requestDataSuccess(SaleOrderDetailBean baseResponse);
        void requestCompanySuccess(List<ExpressBean> baseResponse);
        void requestAddressSuccess(ReturnAddressBean baseResponse);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<SaleOrderDetailBean>> getOrderReturnDetail(@Body RequestBody requestBody);
        /**
         * Unlike every other call here, it takes no RequestBody.
         */
        Observable<BaseResponse<List<ExpressBean>>> getExpress();
        Observable<BaseResponse<ReturnAddressBean>> getReturnAddress(@Body RequestBody requestBody);
        /**
         * Takes a RequestBody like uploadsListFile, but yields only a NullBean.
         */
        Observable<BaseResponse<NullBean>> refundLogistics(@Body RequestBody requestBody);
        /**
         * Emits FileListBean, the same type the upload calls of the other contracts emit.
         */
        Observable<BaseResponse<FileListBean>> uploadsListFile(@Body RequestBody requestBody);

    }
}

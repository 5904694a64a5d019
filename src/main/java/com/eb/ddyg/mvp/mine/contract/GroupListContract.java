/*
 * Pairs a View of result callbacks with a Model of Observable requests for an order list. Each
 * request takes a RequestBody and emits a BaseResponse. The requests cover fetching the list,
 * cancelling, confirming receipt, deleting, fetching payment info and fetching the user's data. A
 * presenter in this MVP setup calls a Model method and reports the outcome through the matching
 * View callback.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * ================================================
 * 这里是 Contract 的使用方式, {@link com.jess.arms.mvp.IModel} 代表模型层
 * {@link com.jess.arms.mvp.IView} 代表 View 层
 * Contract 可以很方便的管理 Model 层和 View 层的接口, 并且使接口变得规范
 * 我们推荐将 {@link com.jess.arms.mvp.IPresenter} 也放置在 Contract 类中
 * <p>
 */
public interface GroupListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void requestDataSuccess(FightListBean fightListBean);

        /**
         * Receives the position of the cancelled item rather than any response payload.
         */
        void cancelOrderSuccess(int position);

        /**
         * Unlike the other order callbacks, this one is handed the response's NullBean payload.
         */
        void confirmOrderSuccess(NullBean s);

        void finishLoading();

        void getPayOrderInfoSuccess(PayOrderBean payOrderBean);

        void requestUserDataSuccess(UserInfoBean userInfoBean, String type, String s);

        void pwdFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<FightListBean>> myAssembleList(@Body RequestBody body);

        Observable<BaseResponse<NullBean>> cancelAssembleOrder(@Body RequestBody body);

        Observable<BaseResponse<NullBean>> confirmReceiveOrder(@Body RequestBody body);

        Observable<BaseResponse<NullBean>> orderDel(@Body RequestBody body);

        Observable<BaseResponse<PayOrderBean>> payOrder(@Body RequestBody body);

        Observable<BaseResponse<UserInfoBean>> getUserMsg(@Body RequestBody body);
    }
}

/*
 * Runs every network action of the order detail screen: loading an order or its AssOrderDetailBean
 * info, cancelling, deleting, confirming receipt, paying, and fetching user data. Each method
 * reads the saved login token, builds its parameters with RequestParamUtils, calls one model
 * method and subscribes with an ErrorHandleSubscriber bound to the view's lifecycle. Cancel,
 * delete and confirm all report through cancelOrderSuccess, so the view handles them alike. Both
 * detail loads close the screen on error, and payment also informs the view when it fails.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.AssOrderDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.order.contract.OrderDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the injected helpers are dropped; every request
        // method dereferences mApplication, so none should be called after destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求详情页
     */
    public void requestOrderInfo(String orderId) {
        // buildTI receives the Application, the token saved under "token" and the order id; if the
        // load fails, the view is closed instead of being left without detail data.
        mModel.orderDetail(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token")
                , orderId)).compose(RxUtils.handleBaseResult(mApplication)).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<OrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        mRootView.requestOrderInfoSuccess(orderDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * The NullBean body is ignored; cancelOrderSuccess is the only signal the view gets, and a
     * failure gives no view callback.
     */
    public void cancelOrder(String id) {
        mModel.orderCancel(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token")
                , id)).compose(RxUtils.handleBaseResult(mApplication)).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.cancelOrderSuccess();
                    }
                });
    }

    /**
     * Deletion reuses cancelOrderSuccess rather than having its own callback, so changing how the
     * view handles cancellation also changes delete and confirm receipt.
     */
    public void delOrder(String id) {
        mModel.orderDel(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token")
                , id)).compose(RxUtils.handleBaseResult(mApplication)).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.cancelOrderSuccess();
                    }
                });
    }

    /**
     * The builder takes its arguments in a different order from this signature: token, payPwd,
     * payType, cardId, then order_sn. Here applySchedulers is composed before handleBaseResult,
     * the reverse of the first three methods.
     */
    public void getPayOrderInfo(String order_sn, String payType, int cardId, String payPwd) {
        mModel.payOrder(RequestParamUtils.buildPayOrder(mApplication, DataHelper.getStringSF(mApplication,
                "token"), payPwd, payType, cardId, order_sn)).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PayOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayOrderBean confirmOrderBean) {
                        mRootView.getPayOrderInfoSuccess(confirmOrderBean);
                    }

                    // getPayOrderInfoFail runs before super.onError, so the view hears of the
                    // failure before RxErrorHandler reports it.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.getPayOrderInfoFail();
                        super.onError(t);
                    }
                });
    }

    /**
     * Confirming receipt also ends in cancelOrderSuccess; a failure gets only the shared error
     * handling, with no view callback.
     */
    public void confirmOrder(String id) {
        mModel.confirmReceiveOrder(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token"), id)).
                compose(RxUtils.applySchedulers(mRootView)).compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.cancelOrderSuccess();
                    }
                });
    }

    /**
     * order_sn and payType are not sent, since the request uses only the token. Both values are
     * handed back unchanged with the UserInfoBean, so requestUserData("A1", "2") ends in
     * requestUserDataSuccess(info, "A1", "2").
     */
    public void requestUserData(String order_sn, String payType) {
        mModel.getUserMsg(RequestParamUtils.buildT(mApplication,
                DataHelper.getStringSF(mApplication, "token")
        )).compose(RxUtils.applySchedulers(mRootView)).compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.requestUserDataSuccess(userInfoBean, order_sn, payType);
                    }
                });
    }

    /**
     * Loads the AssOrderDetailBean through assmbleInfo with the same token and id parameters as
     * requestOrderInfo, but composes applySchedulers before handleBaseResult.
     */
    public void requestAssOrderInfo(String orderId) {
        mModel.assmbleInfo(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token"),
                orderId)).compose(RxUtils.applySchedulers(mRootView)).compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AssOrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(AssOrderDetailBean assOrderDetailBean) {
                        mRootView.requestAssOrderInfoSuccess(assOrderDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As with the normal detail load, the error reaches the shared handler
                        // first, and then the screen closes.
                        super.onError(t);
                        mRootView.killMyself();
                    }
                });
    }
}

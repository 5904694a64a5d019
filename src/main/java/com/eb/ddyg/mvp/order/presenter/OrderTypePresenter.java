/*
 * Drives a fragment's order list. Each public method builds request parameters from the string
 * stored under "token" in shared preferences, calls one Model endpoint and reports the result to
 * the View. Every request goes through RxUtils result handling and schedulers and is bound to the
 * View's lifecycle. It ends in an ErrorHandleSubscriber, which sends failures to the injected
 * RxErrorHandler. No order state is kept here: row positions and payment identifiers travel in the
 * callbacks' closures so the View can update the matching item.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.contract.OrderTypeContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Created once per fragment scope by dependency injection, which supplies the Model and View to
 * the constructor and fills the four fields below.
 */
@FragmentScope
public class OrderTypePresenter extends BasePresenter<OrderTypeContract.Model, OrderTypeContract.View> {
    /**
     * Every ErrorHandleSubscriber built in this class receives this handler, so it must be
     * injected before any request method is called.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrderTypePresenter(OrderTypeContract.Model model, OrderTypeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base class cleanup first, then drops the injected references so the presenter no
     * longer holds the Application or handlers once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Loads orders filtered by type, with num passed to buildOrderList as given; the whole
     * OrderListBean goes to the View without changes.
     */
    public void requestOrderList(String type, int num) {
        mModel.orderList(RequestParamUtils.buildOrderList(mApplication, DataHelper.getStringSF(mApplication, "token"), type, num))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally fires on completion, on error and on disposal by the lifecycle
                    // binding, so the View's refresh indicator stops even when the request fails.
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRefresh();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<OrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        mRootView.requestOrderListSuccess(orderListBean);
                    }
                });
    }

    /**
     * Cancels the order identified by order_sn. The position is not sent; it is captured by the
     * subscriber, so a call with position 2 reports back as cancelOrderSuccess(2).
     */
    public void cancelOrder(String order_sn, int position) {
        mModel.orderCancel(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token"),
                order_sn)).compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean o) {
                        mRootView.cancelOrderSuccess(position);
                    }
                });
    }

    public void delOrder(String order_sn, int position) {
        mModel.orderDel(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token"),
                order_sn)).compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean o) {
                        // Deletion reports through the same cancelOrderSuccess callback as
                        // cancellation, so the View handles both by row position alone.
                        mRootView.cancelOrderSuccess(position);
                    }
                });
    }

    /**
     * Sends the token, payment password, pay type, card id and order number through buildPayOrder;
     * the PayOrderBean reaches the View unchanged.
     */
    public void getPayOrderInfo(String order_sn, String payType, int cardId, String payPwd) {
        mModel.payOrder(RequestParamUtils.buildPayOrder(mApplication, DataHelper.getStringSF(mApplication, "token"),
                payPwd, payType, cardId, order_sn))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PayOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayOrderBean confirmOrderBean) {
                        mRootView.getPayOrderInfoSuccess(confirmOrderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The View is told of the failure first, and super.onError then still
                        // passes the throwable to the RxErrorHandler, so both the screen state and
                        // the shared error handling run.
                        mRootView.getPayOrderInfoFail();
                        super.onError(t);
                    }
                });
    }

    /**
     * Marks the order as received; the empty NullBean response serves only as a success signal.
     */
    public void confirmOrder(String order_sn) {
        mModel.confirmReceiveOrder(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), order_sn))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean o) {
                        mRootView.confirmOrderSuccess(o);
                    }
                });
    }


    /**
     * Only the token is sent. pay_sn and type are captured and handed back together with the
     * UserInfoBean in requestUserDataSuccess.
     */
    public void requestUserData(String pay_sn, String type) {
        mModel.getUserMsg(RequestParamUtils.buildT(mApplication,
                DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.requestUserDataSuccess(userInfoBean, pay_sn, type);
                    }
                });

    }
}

/*
 * Loads the paged list of after-sale refund orders for an activity, using the stored token and a
 * page number, and hands each page to the View. The request follows the same result-handling,
 * scheduler and lifecycle chain as the order presenters, and the View's refresh state ends once
 * the stream terminates.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.contract.SaleOrderContract;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class SaleOrderPresenter extends BasePresenter<SaleOrderContract.Model, SaleOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public SaleOrderPresenter(SaleOrderContract.Model model, SaleOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Releases the injected references after the base class cleanup, when the activity scope ends.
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
     * Builds the refund-list request from the token and page via buildTP. The response is read as
     * an OrderListBean and passed to the View whole.
     */
    public void requestOrderList(String type, int page) {
        mModel.refundList(RequestParamUtils.buildTP(mApplication, DataHelper.getStringSF(mApplication, "token"), page))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Stops the refresh indicator on success, error or disposal alike, so a failed
                    // page load does not leave it spinning.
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
}

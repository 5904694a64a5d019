/*
 * Loads shipment tracking for one order and passes the resulting list of LogisticsBean entries to
 * the view. The request carries the saved login token and the order id, built by
 * RequestParamUtils.buildTI. It goes through handleBaseResult, applySchedulers and a lifecycle
 * binding before subscription, and an error closes the screen.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.order.LogisticsBean;
import com.eb.ddyg.mvp.order.contract.LogisticsContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LogisticsPresenter extends BasePresenter<LogisticsContract.Model, LogisticsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LogisticsPresenter(LogisticsContract.Model model, LogisticsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are nulled after super.onDestroy(), and requestLogisticsInfo reads both
        // mApplication and mErrorHandler, so no request should start once the presenter is
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * orderId is sent as given; nothing here checks it for null or blank.
     */
    public void requestLogisticsInfo(String orderId) {
        mModel.orderExpress(RequestParamUtils.buildTI(mApplication,
                DataHelper.getStringSF(mApplication, "token")
                , orderId)).compose(RxUtils.handleBaseResult(mApplication)).compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<LogisticsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LogisticsBean> logisticsBeanList) {
                        mRootView.requestLogisticsInfoSuccess(logisticsBeanList);
                    }

                    // The error is reported first via super.onError, and only then does killMyself
                    // close the view, so the error still reaches RxErrorHandler even though the
                    // screen goes away.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.killMyself();
                    }
                });
    }
}

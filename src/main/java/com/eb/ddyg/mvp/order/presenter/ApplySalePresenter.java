/*
 * Drives the after-sale application screen: it uploads a list of files, then submits the refund or
 * return request, and reports each success back to the view. Both requests share one pipeline: the
 * model call is wrapped by RxUtils.handleBaseResult, then RxUtils.applySchedulers and a lifecycle
 * binding tied to the view. Errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. Only onNext is overridden, so a failed call gives the view no callback of
 * its own.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.order.contract.ApplySaleContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ApplySalePresenter extends BasePresenter<ApplySaleContract.Model, ApplySaleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ApplySalePresenter(ApplySaleContract.Model model, ApplySaleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends every file in the list in one form request body built by RequestParamUtils; the parsed
     * FileListBean is passed to uploadListFileImgSuccess unchanged.
     */
    public void uploadListFileImg(List<File> file) {
        mModel.uploadsListFile(RequestParamUtils.buildFormRequestBody(file)).compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.
                        applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FileListBean>(mErrorHandler) {
                    @Override
                    public void onNext(FileListBean fileBean) {
                        mRootView.uploadListFileImgSuccess(fileBean);
                    }
                });
    }

    /**
     * Reads the login token saved under the "token" key and passes it to buildSaleApply together
     * with the Application and the six strings, in the order orderId, saleType, logisticsState,
     * reason, des, src.
     */
    public void requestSubmitApply(String orderId, String saleType, String logisticsState, String reason, String des, String src) {
        mModel.refundSale(RequestParamUtils.buildSaleApply(mApplication, DataHelper.getStringSF(mApplication, "token")
                , orderId, saleType, logisticsState, reason, des, src)).compose(RxUtils.handleBaseResult(mApplication)).compose(RxUtils.
                applySchedulers(mRootView)).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The NullBean body is dropped, so requestSubmitApplySuccess is only a
                        // signal that the call passed handleBaseResult.
                        mRootView.requestSubmitApplySuccess();
                    }
                });
    }
}

/*
 * Backs the order evaluation screen: it uploads a list of files and posts the finished evaluation
 * as a JSON body. Both calls run through the same chain as the other order presenters:
 * handleBaseResult, then applySchedulers, then a lifecycle binding on the view. Failures go to the
 * injected RxErrorHandler. A successful evaluation broadcasts a refresh event on the default
 * EventBus, shows a message and closes the screen.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.order.contract.EvaluateOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class EvaluateOrderPresenter extends BasePresenter<EvaluateOrderContract.Model, EvaluateOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EvaluateOrderPresenter(EvaluateOrderContract.Model model, EvaluateOrderContract.View rootView) {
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
     * All files travel in one form body, and the whole FileListBean is handed to the view
     * unchanged.
     */
    public void uploadListFileImg(List<File> fileList) {
        mModel.uploadsListFile(RequestParamUtils.buildFormRequestBody(fileList)).compose(RxUtils.handleBaseResult(mApplication))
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
     * The request body is built only from tbJson as a JSON body, so the caller must serialise the
     * complete evaluation payload before calling.
     */
    public void submitEvaluate(String orderId, String tbJson) {
        mModel.orderEvaluate(RequestParamUtils.buildJsonRequestBody(tbJson))
                .compose(RxUtils.
                        handleBaseResult(mApplication))
                .compose(RxUtils.
                        applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean fileBean) {
                        // Posts the value true under the tag "refresh_order_data", so subscribers
                        // for that tag receive it before the view shows its message and finishes
                        // via killMyself.
                        EventBus.getDefault().post(true, "refresh_order_data");
                        mRootView.showMessage("评价成功");
                        mRootView.killMyself();
                    }
                });
    }
}

/*
 * Loads one page of a product list and hands it to the view, using a tag string to choose between
 * two remote queries. requestListInfo builds the same search parameters for both tags and sends
 * them through the model. The reply passes through the shared result, scheduling and lifecycle
 * transformers before the view gets it. Each request that is actually sent ends with finishRequest
 * on the view. The injected fields are filled by the injector after construction and cleared in
 * onDestroy.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.AllListBean;
import com.eb.ddyg.mvp.home.contract.AllListContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AllListPresenter extends BasePresenter<AllListContract.Model, AllListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AllListPresenter(AllListContract.Model model, AllListContract.View rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are dropped after the base teardown, and every request method reads
        // mApplication and mErrorHandler, so none of them may run afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * page, keyword and order go into the search parameters unchanged; isAssMain only picks which
     * model call runs.
     */
    public void requestListInfo(int page, String keyword, String order, String isAssMain) {
        // Matching is by exact string. Any value other than the two cases sends no request and
        // never calls finishRequest, and a null isAssMain throws NullPointerException from the
        // String switch.
        switch (isAssMain) {
            case "抢购":
                // bindToLifecycle disposes the request when the view's lifecycle ends. Of the two
                // subscribeOn calls below, RxJava lets the one nearer the source, io, decide where
                // the upstream is subscribed.
                mModel.rushList(RequestParamUtils.buildSearch(mApplication,"","",page,keyword,order))
                        .compose(RxUtils.applySchedulers(mRootView))
                        .compose(RxUtils.handleBaseResult(mApplication))
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribeOn(Schedulers.io())//这里表示"IO 操作线程, 通常用于网络"
                        .subscribeOn(AndroidSchedulers.mainThread())//表示"Android 主线程" thread
                        .doFinally(new Action() {
                            // doFinally runs after success, error or disposal alike, so the view's
                            // loading state is reset even if onNext never fires.
                            @Override
                            public void run() throws Exception {
                                mRootView.finishRequest();
                            }
                        })
                        .subscribe(new ErrorHandleSubscriber<AllListBean>(mErrorHandler) {
                            @Override
                            public void onNext(AllListBean allListBean) {
                                mRootView.requestListInfoSuccess(allListBean);
                            }
                        });
                break;
            case "拼团":
                // Same parameters, transformers and callbacks as the branch above; only the model
                // endpoint differs.
                mModel.assembleList(RequestParamUtils.buildSearch(mApplication,"","",page,keyword,order))
                        .compose(RxUtils.applySchedulers(mRootView))
                        .compose(RxUtils.handleBaseResult(mApplication))
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribeOn(Schedulers.io())//这里表示"IO 操作线程, 通常用于网络"
                        .subscribeOn(AndroidSchedulers.mainThread())//表示"Android 主线程" thread
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                mRootView.finishRequest();
                            }
                        })
                        .subscribe(new ErrorHandleSubscriber<AllListBean>(mErrorHandler) {
                            @Override
                            public void onNext(AllListBean allListBean) {
                                mRootView.requestListInfoSuccess(allListBean);
                            }
                        });
                break;
        }

    }


}

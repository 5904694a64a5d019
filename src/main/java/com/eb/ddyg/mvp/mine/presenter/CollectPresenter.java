/*
 * Loads and deletes the user's collected items for one list type at a time and passes the server
 * results to CollectContract.View. Each method builds a request from the stored token plus its
 * arguments. It runs that request through the RxUtils transformers and the view's lifecycle
 * binding. On success it calls a view method that echoes the type back, so the view can tell which
 * list the response belongs to. loadGoodsData also ends the view's loading state whether the call
 * succeeds, fails or is disposed.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CollectListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.CollectContract;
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
public class CollectPresenter extends BasePresenter<CollectContract.Model, CollectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CollectPresenter(CollectContract.Model model, CollectContract.View rootView) {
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

    public void loadGoodsData(String type, int page) {
        // page is sent as text, so page 3 becomes "3".
        mModel.getCollectList(RequestParamUtils.buildCollect(mApplication, DataHelper.getStringSF(mApplication, "token"), type, String.valueOf(page)))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishSuccess();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CollectListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CollectListBean data) {
                        // type comes from the method argument captured by this callback, not from
                        // the response.
                        mRootView.loadGoodsDataSuccess(data, type);
                    }
                });
    }

    public void requestDel(String id, String type) {

        // buildDelCollect takes type before id, the reverse of this method's parameter order.
        mModel.delCollectList(RequestParamUtils.buildDelCollect(mApplication, DataHelper.getStringSF(mApplication, "token"), type, id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // Only the type is reported back. The view is not told which id was
                        // removed.
                        mRootView.requestDelSuccess(type);
                    }
                });
    }
}

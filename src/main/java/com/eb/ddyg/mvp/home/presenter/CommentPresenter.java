/*
 * Fetches one page of comments for an item and passes it to the view. requestData turns the page
 * number into a string for the parameter builder and sends the request through the model and the
 * shared transformers. A result goes to requestDataSuccess, while errors go to the injected
 * RxErrorHandler. finishRequest is called at the end of every request. onDestroy clears the
 * injected fields, so the method must not be called afterwards.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.mvp.home.contract.CommentContract;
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
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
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

    public void requestData(String id, int page) {
        // id selects the item whose comments are loaded; page is converted with String.valueOf, so
        // page 2 is sent as "2".
        mModel.comment(RequestParamUtils.buildCommentList(mApplication, id, String.valueOf(page)))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs on completion, on error or when the lifecycle disposes the request, so
                    // the view's loading state is reset even when onNext is never called.
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRequest();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<CommentListBean>(mErrorHandler) {
                               @Override
                               public void onNext(CommentListBean commentListBean) {
                                   mRootView.requestDataSuccess(commentListBean);
                               }
                           }
                );
    }

}

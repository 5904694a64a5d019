/*
 * Loads one page of the user's point records for an activity, filtered by a type and a month. The
 * token from shared preferences is part of every request. The view is told when loading ends,
 * whether the request succeeded or failed, and results arrive through requestDataSuccess.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.mine.contract.IntegralRecordingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class IntegralRecordingPresenter extends BasePresenter<IntegralRecordingContract.Model, IntegralRecordingContract.View> {
    /**
     * These are filled by Dagger and set to null in onDestroy.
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
    public IntegralRecordingPresenter(IntegralRecordingContract.Model model, IntegralRecordingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, and the injected references are dropped only after
        // that.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestData(int page,String type,String month) {
        // The builder receives token, type, page text and month in that order, so a call with page
        // 2, type "1" and month "5" sends "1", "2" and "5" after the token.
        mModel.getUserPointList(RequestParamUtils.getUserPointList(mApplication,DataHelper.getStringSF(mApplication,"token"),type, String.valueOf(page),month))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the view's loading
                        // state always ends once the request finishes.
                        mRootView.finishLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ScoresListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScoresListBean scoresListBean) {
                        // Only the parsed page is passed on, and merging it with earlier pages is
                        // left to the view.
                        mRootView.requestDataSuccess(scoresListBean);
                    }
                });
    }
}

/*
 * Fetches one page of the user's point records of a given type and hands the parsed ScoresListBean
 * to the view. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber, and nothing
 * is sent to the view for them.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.mine.contract.SorceListContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SorceListPresenter extends BasePresenter<SorceListContract.Model, SorceListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SorceListPresenter(SorceListContract.Model model, SorceListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Nulls the injected fields after the base teardown; a requestData call made later would
        // fail on the null mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Arguments are passed on in a different order than they arrive: type first, then the page
     * converted with String.valueOf (page 2 becomes "2"), then an empty string last. There is no
     * doFinally step, so the view gets no finish callback when a request fails.
     */
    public void requestData(int page,String type){
        mModel.getUserPointList(
                RequestParamUtils.getUserPointList(mApplication, DataHelper.getStringSF(mApplication, "token"), type,String.valueOf(page),""))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<ScoresListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ScoresListBean scoresListBean) {
                        mRootView.requestDataSuccess(scoresListBean);
                    }
                });
    }
}

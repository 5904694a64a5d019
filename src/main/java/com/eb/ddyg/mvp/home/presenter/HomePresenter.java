/*
 * Loads home page data for the home fragment. The model's index call is passed through RxUtils'
 * scheduler transformer and then its result handler, which turns the BaseResponse into a HomeBean.
 * The chain is bound to the view's lifecycle and its errors are routed to the injected
 * RxErrorHandler. onDestroy runs the base teardown, then drops the injected references.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.home.HomeBean;
import com.eb.ddyg.mvp.home.contract.HomeContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.functions.Action;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the home page, scoped to its fragment.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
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
     * 首页数据: banner, categories, announcements and goods in one response. The refresh header
     * is closed however the request ends.
     */
    public void requestHomeData() {
        mModel.index()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRefresh();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<HomeBean>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBean homeBean) {
                        // Only success reaches requestDataSuccess; on an error the view gets just
                        // finishRefresh, and its old content stays.
                        mRootView.requestDataSuccess(homeBean);
                    }
                });
    }
}

/*
 * Fetches a list of help entries for an activity with a request that carries no parameters, not
 * even the token. The list passes through handleBaseResult and is bound to the view's lifecycle.
 * Failures go to the injected RxErrorHandler without any view callback.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.HelpBean;
import com.eb.ddyg.mvp.mine.contract.HelpContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HelpPresenter extends BasePresenter<HelpContract.Model, HelpContract.View> {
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
    public HelpPresenter(HelpContract.Model model, HelpContract.View rootView) {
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

    public void requestData() {
        // getHelpList takes no arguments, so the reply depends only on the server.
        mModel.getHelpList()
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<HelpBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<HelpBean> helpBeans) {
                        // The view receives the whole list at once, with no paging.
                        mRootView.requestDataSuccess(helpBeans);
                    }
                });
    }
}

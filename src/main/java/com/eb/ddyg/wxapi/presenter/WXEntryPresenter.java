/*
 * Activity-scoped presenter that Dagger builds from the model and the bound view; its other fields
 * are injected, and onDestroy clears them.
 */
package com.eb.ddyg.wxapi.presenter;

import android.app.Application;

import com.eb.ddyg.wxapi.contract.WXEntryContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * WXEntryContract declares no requests, so this presenter only holds the injected references.
 */
@ActivityScope
public class WXEntryPresenter extends BasePresenter<WXEntryContract.Model, WXEntryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Receives the model and the view bound by the component and hands both to BasePresenter.
     */
    @Inject
    public WXEntryPresenter(WXEntryContract.Model model, WXEntryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears each injected field so the presenter no longer
     * refers to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

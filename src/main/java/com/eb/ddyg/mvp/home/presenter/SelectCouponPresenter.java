/*
 * Activity-scoped presenter for the coupon selection screen. It gets its model and view through
 * the injected constructor and four framework objects through field injection.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.mvp.home.contract.SelectCouponContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * SelectCouponContract declares no requests, so this presenter only holds the injected references.
 */
@ActivityScope
public class SelectCouponPresenter extends BasePresenter<SelectCouponContract.Model, SelectCouponContract.View> {
    /**
     * Field-injected after construction, so these are still null inside the constructor.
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
    public SelectCouponPresenter(SelectCouponContract.Model model, SelectCouponContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown first, then the injected references are released.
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

/*
 * Activity-scoped presenter for the startup screen. Dagger passes model and view to the
 * constructor and fills the four fields afterwards.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;

import com.eb.ddyg.mvp.main.contract.StartUpContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * StartUpContract declares no requests, so this presenter only holds the injected references.
 */
@ActivityScope
public class StartUpPresenter extends BasePresenter<StartUpContract.Model, StartUpContract.View> {
    /**
     * Set only after construction by field injection, so they must not be read inside the
     * constructor.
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
    public StartUpPresenter(StartUpContract.Model model, StartUpContract.View rootView) {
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

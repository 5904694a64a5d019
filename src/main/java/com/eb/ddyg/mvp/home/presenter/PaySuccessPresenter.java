/*
 * Loads the data for the screen shown after payment. requestData builds parameters from the stored
 * token and an id with buildTS, calls the model's assemBleBean endpoint and hands the AssemBleBean
 * to the view's requestDataSuccess. It uses the same transformer chain and ErrorHandleSubscriber
 * as the other presenters, so failures go to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.AssemBleBean;
import com.eb.ddyg.mvp.home.contract.PaySuccessContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.Model, PaySuccessContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PaySuccessPresenter(PaySuccessContract.Model model, PaySuccessContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The id is sent with the token stored under "token"; only a successful result reaches the
     * view, while errors are left to the error handler.
     */
    public void requestData(String id) {
        mModel.assemBleBean(RequestParamUtils.buildTS(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AssemBleBean>(mErrorHandler) {
                    @Override
                    public void onNext(AssemBleBean assemBleBean) {
                        mRootView.requestDataSuccess(assemBleBean);
                    }
                });
    }


}

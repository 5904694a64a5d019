/*
 * Fetches agreement content of a given type for the agreement screen. requestAgreementData builds
 * a request body from the type, sends it through the model, and passes the result through the
 * shared scheduler, base-result and lifecycle transformers before the view gets it. Dagger injects
 * the model, the view and the four fields. onDestroy clears those fields after the base teardown,
 * so a request started after it would hand null to these helpers.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.AgreementBean;
import com.eb.ddyg.mvp.main.contract.AgreementContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AgreementPresenter extends BasePresenter<AgreementContract.Model, AgreementContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AgreementPresenter(AgreementContract.Model model, AgreementContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references here means the presenter holds no Application or error
        // handler once the base class has finished its own teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestAgreementData(String type) {
        // The type string is the only caller input. The subscriber is typed to AgreementBean, so
        // the composed chain must end by emitting that type. bindToLifecycle ties the subscription
        // to mRootView.
        mModel.agreement(RequestParamUtils.buildType(mApplication,type))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AgreementBean>(mErrorHandler) {
                    // Only success is handled here. Failures fall through to
                    // ErrorHandleSubscriber's own onError, which passes them to mErrorHandler.
                    @Override
                    public void onNext(AgreementBean agreementBean) {
                        mRootView.requestDataSuccess(agreementBean);
                    }
                });
    }
}

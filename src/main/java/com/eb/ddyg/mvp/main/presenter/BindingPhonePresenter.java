/*
 * Requests a verification code for the phone being bound and passes the returned CodeBean to the
 * view. The one request method builds the body, runs it through the shared scheduler and
 * base-result transformers, and reports success through getCodeSuccess. Failures go to the
 * injected RxErrorHandler. onDestroy clears the injected fields after the base teardown.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.mvp.main.contract.BindingPhoneContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class BindingPhonePresenter extends BasePresenter<BindingPhoneContract.Model, BindingPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindingPhonePresenter(BindingPhoneContract.Model model, BindingPhoneContract.View rootView) {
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

    public void requestCode(String phone) {
        // The literal "1" is passed as the third builder argument. LoginPresenter and
        // ForgetPwdPresenter pass the same value in their code requests.
        RequestBody body = RequestParamUtils.buildCode(mApplication,phone,"1");
        mModel.code(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    // The CodeBean is forwarded unchanged. Any countdown or display logic belongs
                    // to the view's getCodeSuccess.
                    @Override
                    public void onNext(CodeBean codeBean) {
                        mRootView.getCodeSuccess(codeBean);
                    }
                });
    }
}

/*
 * Drives the forgotten-password flow: request a verification code, then use it to reset either the
 * login password or the pay password. All three methods compose the view's lifecycle binding first
 * and then apply the shared scheduler and base-result transformers. Both reset paths end the same
 * way: they show a confirmation message and close the screen with killMyself. The view chooses
 * which reset to call, and the NullBean result carries nothing that is used.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.main.contract.ForgetPwdContract;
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

import okhttp3.RequestBody;

@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView) {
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
     * This sends the same "1" argument to buildCode as the login and phone-binding screens. The
     * resulting CodeBean goes straight to the view.
     */
    public void requestCode(String phone) {
        RequestBody body = RequestParamUtils.buildCode(mApplication, phone, "1");
        mModel.code(body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        mRootView.getCodeSuccess(codeBean);
                    }
                });
    }

    /**
     * Resets the login password. pwd and repwd are passed to the builder separately, and this
     * method does not compare them itself.
     */
    public void requesResetPwd(String phone, String code, String pwd, String repwd) {
        mModel.forgetPassword(RequestParamUtils.buildForgetPassword(mApplication, phone, code, pwd, repwd))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean codeBean) {
                        // The message means "password has been reset". It is shown before
                        // killMyself finishes the view.
                        mRootView.showMessage("密码已重置");
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * This is the pay-password counterpart of requesResetPwd. It takes the same arguments and
     * handles success the same way, but uses buildPayPassword and the model's forgetPayPassword
     * call.
     */
    public void requesPayResetPwd(String phone, String code, String pwd, String repwd) {
        mModel.forgetPayPassword(RequestParamUtils.buildPayPassword(mApplication, phone, code, pwd, repwd))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean codeBean) {
                        mRootView.showMessage("密码已重置");
                        mRootView.killMyself();
                    }
                });
    }
}

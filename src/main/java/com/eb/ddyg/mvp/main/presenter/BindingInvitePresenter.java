/*
 * Registers a new account tied to an invite id, either with a phone and password or with a
 * third-party open id. Both request methods use the same pipeline: a body from RequestParamUtils,
 * the model call, the shared scheduler, base-result and lifecycle transformers, then an
 * ErrorHandleSubscriber. On success, each one stores the phone number under the "phone" key with
 * DataHelper before calling registerSuccess on the view. Errors go to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.mvp.main.contract.BindingInviteContract;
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
public class BindingInvitePresenter extends BasePresenter<BindingInviteContract.Model, BindingInviteContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindingInvitePresenter(BindingInviteContract.Model model, BindingInviteContract.View rootView) {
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
     * The builder's argument order differs from this method's parameter order. buildRegister
     * receives phone, pwd, pwd, inviteId, code, so the verification code moves to the end.
     */
    public void requestRegister(String phone, String code, String pwd, String inviteId) {
        // the same password is sent as both password and confirmation
        mModel.register(RequestParamUtils.buildRegister(mApplication, phone, pwd, pwd, inviteId, code))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    // The phone that gets stored is the method argument captured by this
                    // subscriber, not a value read from userBean.
                    @Override
                    public void onNext(UserBean userBean) {
                        DataHelper.setStringSF(mApplication, "phone", phone);
                        mRootView.registerSuccess(userBean);
                    }
                });
    }

    /**
     * In the third-party variant, opId and type identify the external account in place of a
     * password. The builder takes phone, opId, inviteId, type and code in that order.
     */
    public void requestThirRegister(String phone, String code, String inviteId, String opId, String type) {
        mModel.otherRegister(RequestParamUtils.buildThirPwd(mApplication, phone, opId, inviteId, type, code))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserBean userBean) {
                        // This has the same side effect as requestRegister: the phone is written
                        // under the same "phone" key before the view is notified.
                        DataHelper.setStringSF(mApplication, "phone", phone);
                        mRootView.registerSuccess(userBean);
                    }
                });
    }
}

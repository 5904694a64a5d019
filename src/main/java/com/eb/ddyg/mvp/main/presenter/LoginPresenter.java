/*
 * Handles the login screen's three server calls: phone-and-password login, requesting a
 * verification code, and login with a third-party open id. Each builds a body with
 * RequestParamUtils, runs it through the shared scheduler and base-result transformers, and
 * reports success to the view. Two failure messages are recognised by exact text and passed to the
 * view as cases of their own: an unregistered phone in the password login, and a missing account
 * in the third-party login. All other failures go to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.mvp.main.contract.LoginContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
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

    public void requestLogin(String phone, String pwd, String imei) {
        // imei is added to the login body along with the phone and password.
        RequestBody body = RequestParamUtils.buildLogin(mApplication,phone,pwd,imei);
        mModel.login(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserBean userBean) {
                        mRootView.loginSuccess(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default handling always runs first, so even the not-registered case
                        // reaches mErrorHandler before notRegister is called.
                        super.onError(e);
                        String error = e.getMessage();
                        // This is an exact match on the text 手机号未注册 ("phone number not
                        // registered"). An empty or null message is skipped, and any other wording
                        // gets only the default handling.
                        if (!TextUtils.isEmpty(error) && error.equals("手机号未注册")){
                            mRootView.notRegister(phone);
                        }
                    }
                });
    }

    public void requestCode(String phone){
        // This uses the same code request as the other screens, with "1" as the third builder
        // argument.
        RequestBody body = RequestParamUtils.buildCode(mApplication,phone,"1");
        mModel.code(body)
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
     * Here type is an int, unlike the String type in BindingInvitePresenter. It is passed back to
     * the view unchanged when the account is missing.
     */
    public void requestOtherlogin(String openId,int type) {
        RequestBody body = RequestParamUtils.buildOtherlogin(mApplication,openId,type);
        mModel.otherlogin(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {

                    @Override
                    public void onNext(UserBean userBean) {
                        mRootView.otherloginSuccess(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // TextUtils.equals accepts a null message. When the text is 账号不存在
                        // ("account does not exist"), the default error handling is skipped
                        // entirely, and unregister receives openId and type instead.
                        if (TextUtils.equals(e.getMessage(), "账号不存在")) {
                            mRootView.unregister(openId,type);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

}

/*
 * Loads the signed-in user's profile for an account settings screen. requestUserData reads the
 * stored token, builds a request body from it, asks the model for user data and delivers the
 * unwrapped UserInfoBean to the view. Failures go to the injected RxErrorHandler through
 * ErrorHandleSubscriber, not to the view. onDestroy drops the injected helpers once the screen is
 * gone.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.AccountSettingContract;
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
public class AccountSettingPresenter extends BasePresenter<AccountSettingContract.Model, AccountSettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AccountSettingPresenter(AccountSettingContract.Model model, AccountSettingContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        // After these assignments, a later requestUserData call would pass a null Application into
        // the token lookup and request builder, so requests belong between injection and
        // destruction.
        this.mApplication = null;
    }

    /**
     * 获取用户信息
     */
    public void requestUserData() {
        mModel.getUserMsg(RequestParamUtils.buildT(mApplication, DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.requestUserDataSuccess(userInfoBean);
                    }
                });
    }
}

/*
 * Changes the login password or the payment password using one request shape. buildPwd gets the
 * token, the old password, the new password and the repeated new password, and only the model
 * endpoint differs between the two methods. Each call applies handleBaseResult before
 * applySchedulers, which is the reverse of BusinessPresenter's order, and then binds to the view's
 * lifecycle. On success the view shows the same message and closes. On failure the
 * ErrorHandleSubscriber passes the error to mErrorHandler and the screen stays open.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.EditPwdContract;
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
public class EditPwdPresenter extends BasePresenter<EditPwdContract.Model, EditPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditPwdPresenter(EditPwdContract.Model model, EditPwdContract.View rootView) {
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


    public void requestLoginPwd(String oldPwd, String newPwd, String newAgainPwd) {
        // All three password strings go to buildPwd unchanged. Nothing here compares newPwd with
        // newAgainPwd.
        mModel.changePassword(RequestParamUtils.buildPwd(mApplication, DataHelper.getStringSF(mApplication, "token"), oldPwd, newPwd, newAgainPwd))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The message is shown before killMyself finishes the screen.
                        mRootView.showMessage("已重置");
                        mRootView.killMyself();
                    }
                });

    }

    public void requestPayPwd(String oldPwd, String newPwd, String newAgainPwd) {
        // This follows the same flow as requestLoginPwd but targets the payment-password endpoint.
        mModel.changePayPassword(RequestParamUtils.buildPwd(mApplication, DataHelper.getStringSF(mApplication, "token"), oldPwd, newPwd, newAgainPwd))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showMessage("已重置");
                        mRootView.killMyself();
                    }
                });
    }
}

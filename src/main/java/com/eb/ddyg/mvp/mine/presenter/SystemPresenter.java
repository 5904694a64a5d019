/*
 * Fetches a contact phone number from the server and hands it to the view only once the call-phone
 * permission has been granted. The network call comes first, and its onNext starts the permission
 * request against the activity on top of the AppManager stack. A denial, permanent or not, ends
 * the flow silently because both failure callbacks are empty.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.mvp.mine.contract.SystemContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 *
 * 拨打电话
 */
@ActivityScope
public class SystemPresenter extends BasePresenter<SystemContract.Model, SystemContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SystemPresenter(SystemContract.Model model, SystemContract.View rootView) {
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
     * getCommonTel takes no parameters, so no token is read here; the result is bound to the
     * view's lifecycle.
     */
    public void requestPhone(){
        mModel.getCommonTel()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PhoneBean>(mErrorHandler) {
                    @Override
                    public void onNext(PhoneBean phoneBean) {
                        requestPermission(phoneBean);
                    }
                });
    }

    /**
     * 申请权限
     */
    private void requestPermission(PhoneBean phoneBean){
        // The top activity is cast to FragmentActivity for RxPermissions, so any other activity
        // type throws ClassCastException. mAppManager must still be set, which means this cannot
        // run after onDestroy.
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Timber.e("申请成功");
                // phoneBean is captured from the network result, so the view receives the number
                // only on the grant path.
                mRootView.requestPhoneSuccess(phoneBean);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()),mErrorHandler);
    }


}

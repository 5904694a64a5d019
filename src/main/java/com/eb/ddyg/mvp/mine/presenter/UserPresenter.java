/*
 * Drives the user profile screen: loading the profile, uploading an image file, saving edited
 * profile fields and requesting external-storage permission. Each network call goes through the
 * RxUtils transformers, is bound to the view's lifecycle and reports errors to the injected
 * RxErrorHandler. Successes are passed to the matching view callbacks. Saving posts a
 * "refresh_mine_data" event on EventBus and then closes the view.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PersonalBean;
import com.eb.ddyg.mvp.mine.contract.UserContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 我的页面
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Nulls the injected fields after the base teardown; requestPer would then fail on the
        // null mAppManager, and the network calls on the null mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the profile with just the token, and onNext passes the PersonalBean to the view
     * unchanged.
     */
    public void requestData() {
        mModel.userMsg(RequestParamUtils.buildT(mApplication
                , DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PersonalBean>(mErrorHandler) {
                    @Override
                    public void onNext(PersonalBean personalBean) {
                        mRootView.requestDataSuccess(personalBean);
                    }
                });
    }

    /**
     * Upload parameters are built from the file alone, with no token. handleBaseResult is applied
     * before applySchedulers here, the reverse of requestData.
     */
    public void uploadFileImg(File file) {
        mModel.uploadsFile(RequestParamUtils.buildUploadFiler(mApplication, file))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FileBean>(mErrorHandler) {
                    @Override
                    public void onNext(FileBean fileBean) {
                        mRootView.uploadFileImgSuccess(fileBean);
                    }
                });
    }

    /**
     * Arguments are reordered for buildSaveUserMsg: after the token come txtName, an empty string,
     * txtIDCode, txtTrueName and userImg. Then come district, city and province, the reverse of
     * the order in which the location fields arrive.
     */
    public void requestSaveUserInfo(String txtName, String txtTrueName, String txtIDCode
            , String province, String city, String district, String userImg) {
        mModel.saveUserMsg(RequestParamUtils.buildSaveUserMsg(mApplication
                , DataHelper.getStringSF(mApplication, "token"), txtName, "", txtIDCode, txtTrueName, userImg, district, city, province))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean personalBean) {
                        // The event is posted before killMyself, so the value true with tag
                        // "refresh_mine_data" is sent while the view is still open.
                        EventBus.getDefault().post(true, "refresh_mine_data");
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * 申请读写权限
     */
    public void requestPer() {
        // The top activity is cast to FragmentActivity for RxPermissions, so another activity type
        // throws ClassCastException. Both denial callbacks are empty, and only a grant calls
        // externalStorageSuccess.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Timber.e("申请成功");
                mRootView.externalStorageSuccess();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }
}

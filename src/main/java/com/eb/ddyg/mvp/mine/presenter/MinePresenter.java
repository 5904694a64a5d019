/*
 * Presenter for the Mine tab fragment that loads the signed-in user's profile. requestUserData
 * sends the stored token, passes the response through the shared base-result and scheduler
 * transformers bound to the fragment's lifecycle, and hands the UserInfoBean to the view; the
 * pull-to-refresh indicator is stopped whether the call succeeds or fails.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.MineContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fragment scope ties this presenter to the Mine fragment's component, unlike the activity-scoped
 * presenters in this package.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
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
     * 获取用户信息
     */
    public void requestUserData() {
        // The token is read from shared preferences on every call, so a refresh always sends the
        // currently saved value.
        mModel.getUserMsg(RequestParamUtils.buildT(mApplication, DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // 下拉刷新结束
                        mRootView.finishRefresh();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Only an item that gets through the base-result check reaches the view;
                        // errors go to mErrorHandler instead.
                        mRootView.requestUserDataSuccess(userInfoBean);
                    }
                });
    }
}

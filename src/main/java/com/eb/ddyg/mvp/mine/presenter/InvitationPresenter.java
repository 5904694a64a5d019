/*
 * Loads one page of invitation data for an activity, using the token saved in shared preferences.
 * The response passes through handleBaseResult, and the view is always told when the request
 * finishes, whatever the outcome. Failures go to the injected RxErrorHandler, and a successful
 * page goes to requestDataSuccess.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.mine.InvitationBean;
import com.eb.ddyg.mvp.mine.contract.InvitationContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class InvitationPresenter extends BasePresenter<InvitationContract.Model, InvitationContract.View> {
    /**
     * These are filled by Dagger and set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public InvitationPresenter(InvitationContract.Model model, InvitationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, and the injected references are dropped only after
        // that.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestData(int page) {
        // The page goes to buildTP as an int, not as text the way the other list presenters send
        // it.
        mModel.invitation(RequestParamUtils.buildTP(mApplication, DataHelper.getStringSF(mApplication,"token"), page))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // finishRequest is called on success, error or disposal, so the view can
                        // stop its refresh or load-more state in every case.
                        mRootView.finishRequest();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<InvitationBean>(mErrorHandler) {
                    @Override
                    public void onNext(InvitationBean invitationBean) {
                        mRootView.requestDataSuccess(invitationBean);
                    }
                });
    }
}

/*
 * Loads pages of system messages and deletes a single message for the signed-in user, using the
 * token stored under "token". Both chains apply handleBaseResult before applySchedulers and are
 * bound to the view's lifecycle with RxLifecycleUtils, so a request still running when the view
 * ends does not call back into it. Successes reach the view through its callbacks; errors go to
 * the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.eb.ddyg.mvp.mine.contract.SystemMessageContract;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.Model, SystemMessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SystemMessagePresenter(SystemMessageContract.Model model, SystemMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Nulls the injected fields after the base teardown; either request started after this
        // would read a null mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests the given page through buildTP. doFinally sits after the lifecycle binding, so
     * finishRefresh runs whether the page loaded, failed or was ended by the lifecycle, which
     * keeps the refresh indicator from hanging.
     */
    public void requestSysMsgData(int page){
        mModel.allMessage(
                RequestParamUtils.buildTP(mApplication,DataHelper.getStringSF(mApplication,"token"),page))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRefresh();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<SystemMessageBean>(mErrorHandler) {
                    @Override
                    public void onNext(SystemMessageBean systemMessageBean) {
                        mRootView.requestSysMsgDataSuccess(systemMessageBean);
                    }
                });
    }

    /**
     * Deletes the message with msgId. The success callback carries no data, so removing the row or
     * reloading the list is left to the view.
     */
    public void requestDelMsg(String msgId){
        mModel.delMessage(
                RequestParamUtils.buildMsgId(mApplication,DataHelper.getStringSF(mApplication,"token"),msgId))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.requestDelMsgSuccess();
                    }
                });
    }
}

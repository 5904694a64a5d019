/*
 * Pages through the user's browsing history and deletes single entries, handing the results to
 * FootContract.View. Unlike the other presenters here, both chains bind to the view's lifecycle
 * before applying the RxUtils transformers. The history request stops the view's refresh through
 * doFinally on success, error or disposal. The delete request reports back the list position the
 * view passed in.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.mine.FootListBean;
import com.eb.ddyg.mvp.mine.contract.FootContract;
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
public class FootPresenter extends BasePresenter<FootContract.Model, FootContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FootPresenter(FootContract.Model model, FootContract.View rootView) {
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


    public void requestFootData(int page) {
        // page goes to buildTP as an int, whereas CollectPresenter converts it to text first.
        mModel.userHistory(RequestParamUtils.buildTP(mApplication, DataHelper.getStringSF(mApplication, "token"), page))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRefresh();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<FootListBean>(mErrorHandler) {
                    @Override
                    public void onNext(FootListBean data) {
                        mRootView.requestFootDataSuccess(data);
                    }
                });
    }

    /**
     * position is not sent to the server. It only travels to requestDelSuccess, so the view can
     * match the response to the row it asked about.
     */
    public void delFoot(String id, int position) {
        mModel.delUserHistory(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // This runs only after the server confirms the delete. On error it is
                        // skipped and the failure goes to mErrorHandler.
                        mRootView.requestDelSuccess(position);
                    }
                });
    }
}

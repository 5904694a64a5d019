/*
 * Submits the user's feedback text and closes the screen once the server accepts it. The request
 * is built from the stored token and the content, then passed through handleBaseResult and
 * applySchedulers and bound to the view's lifecycle. An ErrorHandleSubscriber receives the result,
 * so a failure goes to mErrorHandler and the screen stays open.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.FeedBackContract;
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
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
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

    public void submitFeedBackData(String content) {
        // content is sent as given, and empty text is not filtered here.
        mModel.saveOpinion(RequestParamUtils.buidSaveOpinion(mApplication, DataHelper.getStringSF(mApplication, "token"), content))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The thank-you message appears only after a successful response, and it
                        // is shown before killMyself closes the screen.
                        mRootView.showMessage("感谢反馈!");
                        mRootView.killMyself();
                    }
                });

    }
}

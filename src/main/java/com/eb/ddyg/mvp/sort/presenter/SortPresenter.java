/*
 * Loads the category list for the sort fragment and passes it to the view. requestCate builds the
 * request from a category id, runs it through the shared scheduler and result transformers, binds
 * it to the view's lifecycle, and reports the categories back. The caller's boolean flag is handed
 * back untouched, so the view can tell which call produced the result. The refresh indicator is
 * stopped when the request ends, and onDestroy releases the injected references.
 */
package com.eb.ddyg.mvp.sort.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.eb.ddyg.mvp.sort.contract.SortContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SortPresenter extends BasePresenter<SortContract.Model, SortContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public SortPresenter(SortContract.Model model, SortContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base cleanup before clearing the injected fields; requestCate reads mApplication,
     * so it should not be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求分类一级目录
     */
    public void requestCate(final boolean flag, String id) {
        // The id given by the caller is the only request input; the server response is unwrapped
        // by handleBaseResult before it reaches the subscriber.
        mModel.cate(RequestParamUtils.buildCart(mApplication, id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Ends both a successful and a failed request, so the view's refresh state
                        // is always reset.
                        mRootView.finishRefresh();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new ErrorHandleSubscriber<SortLefterBean>(mErrorHandler) {
                    @Override
                    public void onNext(SortLefterBean sortLefterBean) {
                        // Only the category list from the response is forwarded, together with the
                        // flag exactly as the caller passed it.
                        mRootView.requestCateSuccess(flag, sortLefterBean.getCate());
                    }
                });
    }
}

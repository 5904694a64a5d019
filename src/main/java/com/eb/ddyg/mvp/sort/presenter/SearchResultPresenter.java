/*
 * Runs the keyword or category product search for the search-result screen and hands each page of
 * results back to its view. requestSearch builds the request parameters, sends them through the
 * model, and passes the response through the shared result and scheduler transformers. It stops
 * the view's refresh indicator once the request ends, whether it succeeded or failed. The request
 * is tied to the view's lifecycle, errors go to the injected RxErrorHandler, and onDestroy
 * releases the injected references.
 */
package com.eb.ddyg.mvp.sort.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.mvp.sort.contract.SearchResultContract;
import com.jess.arms.di.scope.ActivityScope;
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

@ActivityScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    /**
     * Dagger supplies the model and the view; the four annotated fields are filled in after
     * construction, so they are not yet set inside this constructor.
     */
    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base cleanup first and then drops the injected references; a request started after
     * this would pass a null Application to the parameter builder and the transformers.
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
     * 发起搜索
     */
    public void requestSearch(String keyWord, String cate, int page, String sort, String order) {
        // The page, sort and order values are passed through unchanged; the caller decides them,
        // for example page 1, sort "" and order "1" for a fresh default-order search.
        mModel.search(RequestParamUtils.buildSearch(mApplication, keyWord, cate, page, sort, order))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .doFinally(new Action() {
                    // doFinally runs after completion, after an error, or after disposal by the
                    // lifecycle binding, so the pull-to-refresh and load-more spinners are stopped
                    // in every case.
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRefresh();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<SearchResultBean>(mErrorHandler) {
                    @Override
                    public void onNext(SearchResultBean bean) {
                        // Only a successful, unwrapped response reaches this point; failures are
                        // routed to the RxErrorHandler, and the view gets no success callback for
                        // them.
                        mRootView.requestSearchSuccess(bean);
                    }
                });

    }
}

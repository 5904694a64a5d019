/*
 * Feeds a store page. requestStoreInfo loads the store's details with the stored token, and
 * requestStoreGoodsInfo loads one page of its goods with a sort type and rule. requestAttention
 * calls the collectShop endpoint for a store id. Each builds parameters with RequestParamUtils,
 * runs the model call through the shared scheduler, base-result and lifecycle transformers, and
 * passes the result to a success callback on the view. Only the goods listing also tells the view
 * when its request has ended, whatever the outcome.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.StoreDetailInfoBean;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.eb.ddyg.mvp.home.contract.StoreDetailContract;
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
public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.Model, StoreDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public StoreDetailPresenter(StoreDetailContract.Model model, StoreDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取店铺信息
     */
    public void requestStoreInfo(String id) {
        // buildStoreInfoDetail receives the stored token as well as the store id.
        mModel.storeInfo(RequestParamUtils.buildStoreInfoDetail(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<StoreDetailInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(StoreDetailInfoBean storeInfoBean) {
                        mRootView.requestStoreInfoSuccess(storeInfoBean);
                    }
                });
    }


    /**
     * Loads one page of the store's goods: pageNum is turned into text, so 2 becomes "2", and
     * sortType and sortRule go through unchanged. Unlike the other two requests, no token is sent.
     */
    public void requestStoreGoodsInfo(String storeId, int pageNum, String sortType, String sortRule) {
        mModel.storegoods(RequestParamUtils.buildStoreGoodsInfo(mApplication,storeId,  String.valueOf(pageNum), sortType, sortRule))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishRequest();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<StoreGoodsBean>(mErrorHandler) {
                    @Override
                    public void onNext(StoreGoodsBean storeGoodsBean) {
                        mRootView.requestStoreGoodsInfoSuccess(storeGoodsBean);
                    }
                });
    }

    /**
     * Calls collectShop for store id with the token; the view only learns that the call succeeded,
     * with no data from the response.
     */
    public void requestAttention(String id) {
        mModel.collectShop(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean storeInfoBean) {
                        mRootView.requestAttentionSuccess();
                    }
                });
    }


}

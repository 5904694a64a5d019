/*
 * Serves an activity that shows a rush item, its specs and prices, and buys it. requestData pages
 * the detail by rush id and always tells the view when the request ends, while requestGoodsSpec,
 * requestGoodsPrice and buyGoods are bound to the view's lifecycle. All of these send the token
 * except requestGoodsPrice, whose builder gets only the ids. Each success goes to its own view
 * callback, and failures go to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.RushDetailBean;
import com.eb.ddyg.bean.RushSpeacBean;
import com.eb.ddyg.mvp.mine.contract.RushDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RushDetailPresenter extends BasePresenter<RushDetailContract.Model, RushDetailContract.View> {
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
    public RushDetailPresenter(RushDetailContract.Model model, RushDetailContract.View rootView) {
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

    public void requestData(String rushId,int page) {
        // The rush id and the page go to buildTPI after the token, with the page kept as an int.
        mModel.rushDetail(RequestParamUtils.buildTPI(mApplication,DataHelper.getStringSF(mApplication,"token"),rushId,page))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // finishRequest runs on success, error or disposal, so the view's refresh
                        // state ends whatever the outcome.
                        mRootView.finishRequest();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<RushDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(RushDetailBean rushDetailBean) {
                        mRootView.requestDataSuccess(rushDetailBean);
                    }
                });
    }

    public void requestGoodsSpec(String type,String goodsId) {
        // Only goodsId is sent, and type never reaches the server.
        mModel.spec(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication,"token"), goodsId))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<RushSpeacBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RushSpeacBean> goodsSpecBean) {
                        // type is handed back unchanged, so the view can tell which action asked
                        // for the specs.
                        mRootView.requestGoodsSpecSuccess(type,goodsSpecBean);
                    }
                });
    }
    public void requestGoodsPrice(String ids) {
        // The price is looked up by ids alone, with no token.
        mModel.goodsPrice(RequestParamUtils.buildGoodsPrice(mApplication, ids))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodsPriceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsPriceBean goodsPriceBean) {
                        mRootView.getGoodsPriceSuccess(goodsPriceBean);
                    }
                });
    }
    public void buyGoods(String goodsNum,String pigcms_id,String spec_id) {
        // An empty string fills the builder's slot before goodsNum, followed by goodsNum,
        // pigcms_id and spec_id in that order.
        mModel.rushChange(RequestParamUtils.builRushGoodsDetail(mApplication,DataHelper.getStringSF(mApplication,"token"),  "",goodsNum,pigcms_id,spec_id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoRushGoodsBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoRushGoodsBean goodDetailBean) {
                        // The purchase reply goes to the view as it is, with nothing kept here.
                        mRootView.buyGoodsSuccess(goodDetailBean);
                    }
                });
    }
}

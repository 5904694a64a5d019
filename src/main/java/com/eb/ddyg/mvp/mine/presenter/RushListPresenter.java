/*
 * Loads the signed-in user's current rush-purchase list and a paged history log, and cancels one
 * rush entry, passing each server result to the view. Every request reads the session token stored
 * in shared preferences under the key "token" and builds its parameters through RequestParamUtils.
 * Each request then runs through the RxUtils transformers and ends in an ErrorHandleSubscriber, so
 * failures go to the injected RxErrorHandler, not to the view. A successful cancel chains into one
 * of the two list loads, so the list the user was on is fetched again.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.mvp.mine.contract.RushListContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class RushListPresenter extends BasePresenter<RushListContract.Model, RushListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RushListPresenter(RushListContract.Model model, RushListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown; any request started after this would
     * read a null mApplication or mErrorHandler.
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
     * Fetches the whole current list in one call with no page argument, and the view receives the
     * raw list of RushingListBean.
     */
    public void requestRushList(){
        mModel.rushingList(RequestParamUtils.buildT(mApplication, DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<List<RushingListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RushingListBean> rushingListBeans) {
                        mRootView.requestRushListSuccess(rushingListBeans);
                    }
                });
    }

    /**
     * Loads one page of the history log; a cancel reload asks for page 1. doFinally tells the view
     * to stop loading after success, error or disposal, so a failed request does not leave the
     * indicator running.
     */
    public void requestLogList(int page){
        mModel.logList(RequestParamUtils.buildTP(mApplication, DataHelper.getStringSF(mApplication, "token"), page))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<LogListBean>(mErrorHandler) {
                    @Override
                    public void onNext(LogListBean logListBean) {
                        mRootView.requestLogListSuccess(logListBean);
                    }
                });
    }

    /**
     * Cancels the entry with the given id. title must not be null, because it is compared with
     * equals once the server accepts the cancel.
     */
    public void requestCancelRush(String id,String title){
        mModel.cancelRushList(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"),id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        //取消后刷新对应的列表
                        if(title.equals("抢购中")){
                            // Only the exact title "抢购中" reloads the current list. Any other title
                            // reloads the log from page 1, so pages the view had already loaded
                            // beyond the first are fetched anew.
                            requestRushList();
                        }else {
                            requestLogList(1);
                        }
                    }
                });
    }
}

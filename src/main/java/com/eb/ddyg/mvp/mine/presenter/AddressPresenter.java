/*
 * Loads one page of the user's address list. requestAddressList builds a body from the stored
 * token and the page number, fetches the list through the model and hands the unwrapped
 * AddressListBean to the view. Whatever the outcome, the view's finishLoading is called so it can
 * end its loading state. Errors go to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.mvp.mine.contract.AddressContract;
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
public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddressPresenter(AddressContract.Model model, AddressContract.View rootView) {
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
     * 获取地址列表
     */
    public void requestAddressList(int page) {
        // The page number is passed through unchanged; which number marks the first page is up to
        // the caller and the server.
        mModel.allAddress(RequestParamUtils.buildTP(mApplication, DataHelper.getStringSF(mApplication, "token"), page))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.finishLoading();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AddressListBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddressListBean addressListBean) {
                        mRootView.requestAddressListSuccess(addressListBean);
                    }
                });
    }
}

/*
 * Fetches a business list using a request body built only from the stored token and passes it to
 * the view. requestBusinessList is the only request: it unwraps the base response before applying
 * the view's schedulers, binds to the view's lifecycle and reports success through
 * requestDataSuccess. Failures are handled by the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.mvp.mine.contract.BusinessListContract;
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
public class BusinessListPresenter extends BasePresenter<BusinessListContract.Model, BusinessListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BusinessListPresenter(BusinessListContract.Model model, BusinessListContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        // These fields are cleared here, so requestBusinessList must not be called after
        // destruction; it would hand a null Application to buildT.
        this.mApplication = null;
    }

    /**
     * Takes no page number, unlike requestAddressList, so every call sends the same token-only
     * body.
     */
    public void requestBusinessList() {
        mModel.businessList(RequestParamUtils.buildT(mApplication, DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BusinessListBean>(mErrorHandler) {
                    @Override
                    public void onNext(BusinessListBean businessListBean) {
                        // Unlike AddressPresenter, no doFinally step follows, so the view is told
                        // nothing when the request fails.
                        mRootView.requestDataSuccess(businessListBean);
                    }
                });
    }

}

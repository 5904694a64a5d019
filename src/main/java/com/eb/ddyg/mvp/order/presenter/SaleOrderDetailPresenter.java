/*
 * Backs the after-sale order detail screen: it loads the return record, the return address and the
 * list of express companies, and submits return shipping details. Submitting with photos is a
 * two-step chain. uploadListFileImg sends the files first and, on success, passes the returned
 * paths with the same form values into requestSubmitInfo, which joins them and posts the logistics
 * data. Each request goes through RxUtils result handling and schedulers, is bound to the View's
 * lifecycle and sends errors to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.order.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.ExpressBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.ReturnAddressBean;
import com.eb.ddyg.bean.SaleOrderDetailBean;
import com.eb.ddyg.mvp.order.contract.SaleOrderDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SaleOrderDetailPresenter extends BasePresenter<SaleOrderDetailContract.Model, SaleOrderDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public SaleOrderDetailPresenter(SaleOrderDetailContract.Model model, SaleOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references once the activity-scoped presenter is destroyed, after the
     * base class cleanup has run.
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
     * Loads the return detail for rec_id using the stored token; the bean is passed to the View as
     * received.
     */
    public void requestData(String rec_id) {
        mModel.getOrderReturnDetail(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), rec_id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<SaleOrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(SaleOrderDetailBean saleOrderDetailBean) {
                        mRootView.requestDataSuccess(saleOrderDetailBean);
                    }
                });
    }

    /**
     * Unlike the other requests here, the address lookup sends no token, only rec_id through
     * buildSI.
     */
    public void requestAddress(String rec_id) {
        mModel.getReturnAddress(RequestParamUtils.buildSI(mApplication, rec_id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ReturnAddressBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReturnAddressBean addressBean) {
                        mRootView.requestAddressSuccess(addressBean);
                    }
                });
    }

    /**
     * Takes no parameters; the whole ExpressBean list goes to the View as received.
     */
    public void requestCompany() {
        mModel.getExpress().compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ExpressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ExpressBean> expressBeanList) {
                        mRootView.requestCompanySuccess(expressBeanList);
                    }
                });
    }

    /**
     * Posts the return shipment data. img holds file paths that have already been uploaded, joined
     * with commas, so ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg" and an empty list becomes an empty
     * string.
     */
    public void requestSubmitInfo(List<String> img, String company, String reamrk, String rec_id,String shipment_code) {
        mModel.refundLogistics(RequestParamUtils.buildRefundLogistics(mApplication,
                DataHelper.getStringSF(mApplication, "token"), rec_id, shipment_code,
                reamrk, TextUtils.join(",", img), company))

                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                      // A successful submit closes the screen rather than refreshing it, so
                      // nothing is read from the NullBean response.
                      mRootView.killMyself();
                    }
                });
    }

    /**
     * Uploads the selected files as a form request body. company, reamrk, rec_id and shipment_code
     * are not sent in this step; they are held in the closure for the follow-up submit.
     */
    public void uploadListFileImg(List<File> filesMap, String company, String reamrk, String rec_id,String shipment_code) {
        mModel.uploadsListFile(RequestParamUtils.buildFormRequestBody(filesMap))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FileListBean>(mErrorHandler) {
                    @Override
                    public void onNext(FileListBean fileBean) {
                        // The paths returned by the upload become the img list of the submit, so
                        // submission starts only after a successful upload response, and an upload
                        // error stops the chain at the error handler.
                        List<String> stringList=fileBean.getSrc();
                        requestSubmitInfo(stringList,company,reamrk,rec_id,shipment_code);
                    }
                });
    }
}

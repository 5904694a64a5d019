/*
 * Handles a merchant application: uploading one or several images, submitting the application form
 * and loading an earlier application's details. Upload results come back to the view as FileBean
 * or FileListBean, while the form submission takes its image values as plain strings. Each call
 * builds a request body, runs it through the model, unwraps the base response, switches to the
 * view's schedulers and binds to its lifecycle. Failures go to the injected RxErrorHandler rather
 * than to the view.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.BusinessDetailBean;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.mvp.mine.contract.BusinessApplyContract;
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
public class BusinessApplyPresenter extends BasePresenter<BusinessApplyContract.Model, BusinessApplyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BusinessApplyPresenter(BusinessApplyContract.Model model, BusinessApplyContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        // Nulling mApplication makes any later upload or request pass null into the body builders,
        // so calls must happen while the screen is alive.
        this.mApplication = null;
    }

    /**
     * 上传单张文件
     */
    public void uploadFileImg(File file) {
        // The single upload builds its body from the Application and the file but sends no token,
        // unlike the form and detail requests.
        mModel.uploadsFile(RequestParamUtils.buildUploadFiler(mApplication, file))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FileBean>(mErrorHandler) {
                    @Override
                    public void onNext(FileBean fileBean) {
                        // Each upload reports to its own view callback, so the view can tell
                        // single and multiple uploads apart.
                        mRootView.uploadFileImgSuccess(fileBean);
                    }
                });
    }

    /**
     * 上传多张文件
     */
    public void uploadListFileImg(List<File> file) {
        // The list upload passes only the files to buildFormRequestBody, with neither the token
        // nor the Application, and an empty list is passed on without a check.
        mModel.uploadsListFile(RequestParamUtils.buildFormRequestBody(file))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FileListBean>(mErrorHandler) {
                    @Override
                    public void onNext(FileListBean fileBean) {
                        mRootView.uploadFileListImgSuccess(fileBean);
                    }
                });
    }


    /**
     * 申请成为商家
     *
     * @param applyId       申请id
     * @param busLicenseImg 营业执照
     * @param storeImg      门店照
     */
    public void requestApplyBusiness(String applyId, String trueName, String idCard, String shopName, String shopTel, String cateId, String shopProv,
                                     String shopCity, String shopDist, String shopAddress, String busLicenseImg,
                                     String storeImg, String extra, String inviteCode, String voucher) {
        // Fifteen form values follow the token in the same order as the parameters, so the
        // builder's signature and this call must change together.
        mModel.applyBusiness(RequestParamUtils.buildApplyBusiness(mApplication, DataHelper.getStringSF(mApplication, "token"),
                applyId, trueName, idCard, shopName, shopTel, cateId, shopProv, shopCity, shopDist, shopAddress,
                busLicenseImg, storeImg, extra, inviteCode, voucher))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The response payload is ignored; reaching onNext after unwrapping is the
                        // only success signal the view gets.
                        mRootView.applyBusinessSuccess();
                    }
                });
    }

    /**
     * 申请详情
     */
    public void requestApplyBusinessDetail(String applyId) {
        // applyId goes through the same token-plus-id builder used for address details.
        mModel.businessDtail(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"),
                applyId))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BusinessDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(BusinessDetailBean businessDetailBean) {
                        // The detail bean is handed over unchanged for the view to display.
                        mRootView.requestDetailSuccess(businessDetailBean);
                    }
                });
    }
}

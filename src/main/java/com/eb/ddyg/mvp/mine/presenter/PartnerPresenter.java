/*
 * Handles a partner application for an activity and loads an existing partner record by id.
 * Applying chains two requests: new image files are uploaded first, then the form is sent with the
 * kept image paths and the uploaded ones joined by commas. After a successful submit, an event
 * tagged "change" is posted and the view closes itself. Requests carry the token from shared
 * preferences, except the file upload, which sends only the files.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PartnerBean;
import com.eb.ddyg.mvp.mine.contract.PartnerContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PartnerPresenter extends BasePresenter<PartnerContract.Model, PartnerContract.View> {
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

    /**
     * This list is shared by every upload and rebuilt from scratch on each successful one, so
     * paths from an earlier attempt never carry over.
     */
    private List<String> mDataImg = new ArrayList<>();

    @Inject
    public PartnerPresenter(PartnerContract.Model model, PartnerContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, and the injected references are dropped only after
        // that; mDataImg is left as it is.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Applying takes two steps. The images are uploaded first, and only when that succeeds is the
     * form submitted with keptImgs followed by the returned paths. If the upload fails, nothing is
     * submitted.
     */
    public void uploadListFileImg(final List<File> list, List<String> keptImgs, String name, String wxNum, String phone, String remark) {
        // All files go out in one form request, and the reply lists the stored paths in src.
        this.mModel.uploadsListFile(RequestParamUtils.buildFormRequestBody(list))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FileListBean>(mErrorHandler) {
                    @Override
                    public void onNext(FileListBean fileBean) {
                        // Kept paths come first and uploaded paths follow, so keptImgs ["a.jpg"]
                        // plus an upload of ["b.jpg","c.jpg"] gives "a.jpg,b.jpg,c.jpg".
                        mDataImg.clear();
                        mDataImg.addAll(keptImgs);
                        mDataImg.addAll(fileBean.getSrc());
                        submitApply(TextUtils.join(",", mDataImg), name, wxNum, phone, remark);
                    }
                });
    }

    /**
     * The builder takes its values in the order name, images, phone, remark, wxNum, which differs
     * from this method's parameter order.
     */
    public void submitApply(String images, String name, String wxNum, String phone, String remark) {
        this.mModel.becomePartner(RequestParamUtils.buildBecomePartner(mApplication, DataHelper.getStringSF(mApplication,"token"), name, images, phone, remark, wxNum))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // true is posted under the "change" tag before the view closes, so
                        // subscribers listening for that tag can refresh.
                        EventBus.getDefault().post(true,"change");
                        mRootView.killMyself();
                    }
                });
    }

    public void getPartnerDetail(int id) {
        // The id is turned into text by concatenation, so 15 is sent as "15".
        this.mModel.getPartnerdetail(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication,"token"),""+id))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PartnerBean>(mErrorHandler) {
                    @Override
                    public void onNext(PartnerBean partnerBean) {
                        // The fetched record is handed to the view as it is, with nothing stored
                        // here.
                        mRootView.getPartnerDetailSuccess(partnerBean);
                    }
                });
    }
}

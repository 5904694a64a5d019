/*
 * Drives the phone-rebinding flow: sending a verification code, confirming the current number and
 * setting a new one. All three calls go through EditBindingPhoneContract.Model with the RxUtils
 * transformers and lifecycle binding, and each reports to the view on success. Errors go to
 * mErrorHandler and no view callback runs. The old-number and new-number steps both use
 * buildBingPhone with the stored token and differ only in the model endpoint and in what they do
 * on success. When the new number succeeds, it is broadcast over EventBus before the screen
 * closes.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.EditBindingPhoneContract;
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

import org.simple.eventbus.EventBus;

@ActivityScope
public class EditBindingPhonePresenter extends BasePresenter<EditBindingPhoneContract.Model, EditBindingPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditBindingPhonePresenter(EditBindingPhoneContract.Model model, EditBindingPhoneContract.View rootView) {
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
     * Success only tells the view that the old number was accepted. Moving on to the new-number
     * step is left to the view.
     */
    public void requestOldPhone(String phone, String code) {
        mModel.changePhone(RequestParamUtils.buildBingPhone(mApplication, DataHelper.getStringSF(mApplication, "token"), phone, code))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.requestOldPhoneSuccess();
                    }
                });
    }

    public void requestNewPhone(String phone, String code) {
        mModel.setNewPhone(RequestParamUtils.buildBingPhone(mApplication, DataHelper.getStringSF(mApplication, "token"), phone, code))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The number is posted with the tag "phone", so only EventBus subscribers
                        // registered for that tag receive it. It is posted before killMyself
                        // closes the screen.
                        EventBus.getDefault().post(phone, "phone");
                        mRootView.showMessage("新手机设置成功");
                        mRootView.killMyself();
                    }
                });
    }

    public void requestCode(String phone) {
        // This request sends the literal "2" with the phone and, unlike the other two calls, no
        // token.
        mModel.code(RequestParamUtils.buildCode(mApplication, phone, "2"))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        // The CodeBean is passed to the view as it arrives.
                        mRootView.getCodeSuccess(codeBean);
                    }
                });
    }
}

/*
 * Sets the user's pay password. The saved login token is read with DataHelper under the "token"
 * key and sent along with the new password and its repeat. On success, the view shows a
 * confirmation, an EventBus event tagged "up_data" carrying true is posted, and the screen closes.
 * Failures go to the injected RxErrorHandler, and the screen stays open.
 */
package com.eb.ddyg.mvp.main.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.main.contract.SettingPwdContract;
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
public class SettingPwdPresenter extends BasePresenter<SettingPwdContract.Model, SettingPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SettingPwdPresenter(SettingPwdContract.Model model, SettingPwdContract.View rootView) {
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

    public void requestSetPwd(String pwd, String repwd) {
        // The token is read when the call is made, not when the presenter is created, so the value
        // stored at that moment is the one sent.
        mModel.setPayPassword(RequestParamUtils.buildSetPayPwd(mApplication, DataHelper.getStringSF(mApplication,"token"),pwd,repwd))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // The message means "set successfully".
                        mRootView.showMessage("设置成功");
                        // AndroidEventBus delivers this Boolean only to subscribers registered
                        // with the exact tag "up_data". It is posted before killMyself closes the
                        // screen.
                        EventBus.getDefault().post(true,"up_data");
                        mRootView.killMyself();
                    }
                });
    }
}

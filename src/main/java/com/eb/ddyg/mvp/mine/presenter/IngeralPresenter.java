/*
 * Presenter for the points withdrawal screen, with two network calls. requestCode asks for a
 * verification code for the phone number saved in shared preferences, and requestCash submits the
 * withdrawal using the saved token plus the form values. Both calls go through the same chain:
 * RxUtils base-result and scheduler transformers, binding to the view's lifecycle, and an
 * ErrorHandleSubscriber, so failures go to the injected RxErrorHandler instead of onNext. A
 * successful withdrawal tells other screens through the event bus and closes this one.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.IngeralContract;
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
public class IngeralPresenter extends BasePresenter<IngeralContract.Model, IngeralContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public IngeralPresenter(IngeralContract.Model model, IngeralContract.View rootView) {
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
     * 积分提现
     * pay_type 1微信 2支付宝 4银行卡
     */
    public void requestCash(String pay_type, String point, String phone_code, String bank_name, String child_name,
                            String account, String pay_password, String account_name) {
        // The token is read from shared preferences at call time, so the current saved value is
        // sent; the eight form strings go to RequestParamUtils.buildCaseh in this method's
        // parameter order, and binding to the view's lifecycle keeps the result from reaching a
        // destroyed screen.
        mModel.cash(RequestParamUtils.buildCaseh(mApplication, DataHelper.getStringSF(mApplication, "token"),
                pay_type, point, phone_code, bank_name, child_name, account, pay_password, account_name))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showMessage("提现申请已提交");
                        // 积分记录、个人中心数据刷新
                        EventBus.getDefault().post(true, "refresh_ingteral");
                        // Both tags are posted with the value true; only subscribers registered on
                        // these exact tag strings react, so renaming a tag here means changing it
                        // at its receivers too.
                        EventBus.getDefault().post(true, "refresh_mine_data");
                        // The screen closes only on success; on an error the subscriber hands off
                        // to mErrorHandler and the form stays open for another try.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * 验证码, sent to the phone stored by the Mine tab under "phone".
     */
    public void requestCode() {
        // The phone comes from the "phone" preference rather than from any parameter, so the code
        // is requested for the stored number; "1" is a fixed value passed to buildCode unchanged
        // on every call.
        mModel.code(RequestParamUtils.buildCode(mApplication, DataHelper.getStringSF(mApplication, "phone"), "1"))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        // Only a confirmation is shown; the returned CodeBean is not read here.
                        mRootView.showMessage("验证码已发送");
                    }
                });
    }
}

/*
 * Receives WeChat SDK callbacks. initData creates the API object with the app id and passes the
 * launching intent to handleIntent, which calls back onReq or onResp; onNewIntent does the same
 * for a re-delivered intent. A pay response goes to the EventBus, and for any other response a
 * snackbar is shown on cancel or failure. Both callbacks, and an intent the SDK rejects, finish
 * the activity.
 */
package com.eb.ddyg.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.eb.ddyg.app.EventBusTags;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.wxapi.contract.WXEntryContract;
import com.eb.ddyg.wxapi.di.component.DaggerWXEntryComponent;
import com.eb.ddyg.wxapi.presenter.WXEntryPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat's callback screen (com.eb.ddyg.wxapi.WXEntryActivity, the name WeChat starts). It has no
 * layout: it hands the intent to the SDK and closes once the response is handled. A pay result is
 * posted as its errCode (0 success, -1 failure, -2 cancel) under "wx_pay", which the pay screens
 * subscribe to.
 */
public class WXEntryActivity extends BaseActivity<WXEntryPresenter> implements WXEntryContract.View, IWXAPIEventHandler {

    /**
     * Null until initData runs; onNewIntent checks for this, so an intent that arrives earlier is
     * ignored.
     */
    private IWXAPI api;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWXEntryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID, false);
        // Nothing from WeChat in the intent: nothing to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            killMyself();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls then see this intent, not the launching one.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat get no answer; the screen just closes.
        killMyself();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Pay responses take this branch whatever their errCode, so the subscribers report pay
        // failures, not this screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(baseResp.errCode, EventBusTags.WXPAY);
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showMessage("取消授权");
        } else if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            showMessage("授权失败");
        }
        // Finishing after every response keeps this screen, which has no layout, off the back
        // stack.
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

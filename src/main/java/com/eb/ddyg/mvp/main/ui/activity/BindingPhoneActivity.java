/*
 * Screen where a third-party login user enters a phone number and an SMS code. Tapping the code
 * button sends the phone to the presenter, and on getCodeSuccess a 60-second TimeCount runs on
 * that button. Submitting checks the inputs and hands everything to BindingInviteActivity without
 * closing this screen, which stays until the finish_view event arrives with true. The opId and
 * type extras are read in initData and passed through unchanged.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.common.TimeCount;
import com.eb.ddyg.mvp.main.contract.BindingPhoneContract;
import com.eb.ddyg.mvp.main.di.component.DaggerBindingPhoneComponent;
import com.eb.ddyg.mvp.main.presenter.BindingPhonePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 绑定手机号: a third-party login (WeChat 1, QQ 2) whose account does not exist yet binds a phone
 * here. Phone and code go on to BindingInviteActivity with pwd "第三方登录", which registers
 * through otherRegister with the openid and type.
 */
public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> implements BindingPhoneContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created on each successful code request; stays null if no code was ever sent.
     */
    private TimeCount timeCount;
    private String opId;
    private String type;

    /**
     * The extra keys must match the ones read in initData.
     */
    public static void luanch(Context context, String opId, String type) {
        ArmsUtils.startActivity(new Intent(context, BindingPhoneActivity.class)
                .putExtra("opId", opId)
                .putExtra("type", type));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this activity as the view and injects mPresenter.
        DaggerBindingPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定手机号");
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // next screen.
        opId = getIntent().getStringExtra("opId");
        type = getIntent().getStringExtra("type");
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

    @OnClick({R.id.iv_left, R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // One shared guard, so a fast second tap on any of the three buttons is dropped.
        if (ClickUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_code:
                String phone = etPhone.getText().toString().trim();
                // Only emptiness is checked here, so a short number such as 123 still triggers a
                // code request.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号码");
                } else {
                    mPresenter.requestCode(phone);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
        } else if (phone.length() < 11) {
            showMessage("手机号码有误");
        } else if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
        } else {
            Intent intent = new Intent(this, BindingInviteActivity.class);//跳转到绑定邀请界面
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            intent.putExtra("pwd", "第三方登录");
            intent.putExtra("opId", opId);
            intent.putExtra("type", type);
            // This activity is not finished here; it waits for the finish_view event.
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        //开启60s 的倒计时
        timeCount = new TimeCount(tvCode, 60000L, 1000L);
        timeCount.start();
    }

    /**
     * BindingInviteActivity posts true under "finish_view" once registered.
     */
    @Subscriber(tag = "finish_view")
    public void finishView(boolean finish) {
        // A false value is ignored and the screen stays open.
        if (finish) {
            killMyself();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before any code was sent.
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount = null;
        }
        super.onDestroy();
    }
}

package com.eb.ddyg.mvp.main.ui.activity;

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
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.common.TimeCount;
import com.eb.ddyg.mvp.main.contract.RegisterContract;
import com.eb.ddyg.mvp.main.di.component.DaggerRegisterComponent;
import com.eb.ddyg.mvp.main.presenter.RegisterPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 注册: phone, code, password twice and inviter ID on one screen (the login screen's flow spreads
 * the same request over SettingPwdActivity and BindingInviteActivity). On success it logs in as
 * BindingInviteActivity does.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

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
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private TimeCount timeCount;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("注册");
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
        if (ClickUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_code:
                String phone = etPhone.getText().toString().trim();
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
        String pwd = etPwd.getText().toString().trim();
        String againPwd = etAgainPwd.getText().toString().trim();
        String inviteId = etInvite.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
        } else if (phone.length() < 11) {
            showMessage("手机号码有误");
        } else if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
        } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(againPwd)) {
            showMessage("请输入密码");
        } else if (!MyUtils.isCombinedPwd(pwd)) {
            showMessage("请输入8-16位数字和字母组合密码");
        } else if (!TextUtils.equals(pwd, againPwd)) {
            showMessage("密码输入不一致");
        } else if (TextUtils.isEmpty(inviteId)) {
            showMessage("请输入邀请人ID");
        } else {
            mPresenter.requestRegister(phone, code, pwd, againPwd, inviteId);
        }
    }

    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        //开启60s 的倒计时
        timeCount = new TimeCount(tvCode, 60000L, 1000L);
        timeCount.start();
    }

    @Override
    public void registerSuccess(UserBean userBean) {
        DataHelper.setStringSF(this, "token", userBean.getToken());
        DataHelper.setIntergerSF(this, "login", 1);
        EventBus.getDefault().post(true, "finish_view");
        ArmsUtils.startActivity(MainActivity.class);
        killMyself();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount = null;
        }
        super.onDestroy();
    }
}

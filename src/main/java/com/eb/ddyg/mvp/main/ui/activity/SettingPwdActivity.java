/*
 * Serves two password forms chosen by the "type" extra. "设置支付密码" sets up a 6-character numeric
 * payment password that goes to the presenter through requestSetPwd. Any other type is the
 * registration step: it takes up to 16 characters and carries the phone and code from
 * LoginActivity. That step forwards phone, code and password to BindingInviteActivity. submit
 * tells the modes apart by the button text that initData sets, and a true posted on "finish_view"
 * closes the screen.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.mvp.main.contract.SettingPwdContract;
import com.eb.ddyg.mvp.main.di.component.DaggerSettingPwdComponent;
import com.eb.ddyg.mvp.main.presenter.SettingPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 设置密码
 */
public class SettingPwdActivity extends BaseActivity<SettingPwdPresenter> implements SettingPwdContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Precondition: the launching intent must carry "type", because initData calls equals on it
     * directly.
     */
    private String type;
    /**
     * phone and code are filled only in the registration branch and stay null in payment mode,
     * where submit never reads them.
     */
    private String phone;
    private String code;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(type);
        // Payment mode allows digits only, masks both fields and caps each at 6 characters.
        if (type.equals("设置支付密码")) {
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etAgainPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//转化为暗文状态
            etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//转化为暗文状态
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            tvSubmit.setText("提交");
            etPwd.setHint("请输入新密码");
            etAgainPwd.setHint("请再次输入新密码");
        } else {

            etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            etAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            // Input is capped at 16 characters. Whether the format is accepted is left to
            // MyUtils.isCombinedPwd in submit.
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//转化为暗文状态
            etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//转化为暗文状态
            // These extras come from LoginActivity.notRegister, which passes the phone and the
            // verification code the user entered.
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
            tvSubmit.setText("下一步");
            etPwd.setHint("请输入密码");
            etAgainPwd.setHint("请再次输入密码");
        }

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


    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {

        // The button text stands in for the mode here: "下一步" is set only in the registration
        // branch of initData, and any other text leads to the payment path.
        String btnType = tvSubmit.getText().toString();
        String pwd = etPwd.getText().toString().trim();
        String againPwd = etAgainPwd.getText().toString().trim();
        // Both fields are trimmed and must be non-empty; only then are they compared. An empty
        // field shows the "cannot be empty" message, whatever the mode.
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(againPwd)) {
            if (!pwd.equals(againPwd)) {
                showMessage("密码输入不一致");
            } else {
                if (btnType.equals("下一步")) {
                    // The registration flow checks the format here. The payment flow has the
                    // numeric input type, the 6-character filter and the 6-digit check below.
                    if (!MyUtils.isCombinedPwd(pwd)) {
                        showMessage("请输入8-16位数字和字母组合密码");
                    } else {
                        // phone, code and the checked password are handed on together to the
                        // invite-binding screen.
                        Intent intent = new Intent(this, BindingInviteActivity.class);//跳转到绑定邀请界面
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        intent.putExtra("pwd", pwd);
                        ArmsUtils.startActivity(intent);
                    }
                } else if (!MyUtils.isNumPwd(pwd)) {
                    showMessage("请输入6位数字支付密码");
                } else {
                    mPresenter.requestSetPwd(pwd, againPwd);
                }
            }

        } else {
            showMessage("密码不能为空");
        }

    }

    /**
     * Lets a later screen in the flow close this one by posting true on "finish_view".
     */
    @Subscriber(tag = "finish_view")
    public void finishView(boolean finish) {
        if (finish) {
            killMyself();
        }
    }
}

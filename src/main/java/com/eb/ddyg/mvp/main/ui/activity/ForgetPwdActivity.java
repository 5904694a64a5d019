/*
 * Resets either the login password or the payment password after SMS verification. The mode comes
 * from the "type" extra, which is also shown as the title. initData sets up both password fields
 * for the mode. The code button requests a verification code, and on getCodeSuccess a 60-second
 * countdown starts on that button. Submit validates the form and calls the reset request for the
 * mode. Every click first passes a double-click guard, and the loading callbacks do nothing here.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.common.TimeCount;
import com.eb.ddyg.mvp.main.contract.ForgetPwdContract;
import com.eb.ddyg.mvp.main.di.component.DaggerForgetPwdComponent;
import com.eb.ddyg.mvp.main.presenter.ForgetPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Replaced by a new countdown on each successful code request; onDestroy calls its onFinish
     * and then drops it.
     */
    private TimeCount timeCount;
    /**
     * Mode string from the Intent. "忘记支付密码" selects payment mode and any other value selects login
     * mode, in initData and submitApply alike.
     */
    private String type;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(type);
        // Payment mode allows digits only, masked, up to 6 characters. Any other type allows up to
        // 16 masked characters.
        if (type.equals("忘记支付密码")) {
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etAgainPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etAgainPwd.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }

    /**
     * Left empty, so presenter requests show no progress indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Empty to match showLoading.
     */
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


    @OnClick({R.id.iv_left, R.id.tv_submit, R.id.tv_code})
    public void onViewClicked(View view) {
        // When ClickUtil reports a double click the whole switch is skipped, so even the back
        // arrow ignores that tap.
        if (!ClickUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_left:
                    killMyself();
                    break;
                case R.id.tv_code:
                    // Only emptiness is checked before a code request; the 11-character check runs
                    // on submit only.
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showMessage("请输入手机号码");
                    } else {
                        assert mPresenter != null;
                        mPresenter.requestCode(phone);
                    }
                    break;
                case R.id.tv_submit:
                    submitApply();
                    break;
            }
        }
    }

    private void submitApply() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String againPwd = etAgainPwd.getText().toString().trim();

        // Checks run in order and stop at the first failure, each showing one message: empty
        // phone, a phone shorter than 11 characters, empty code, an empty password field, the
        // format check, then the match check. For example, a 10-digit phone is rejected, while 11
        // or more characters pass.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
        } else if (phone.length() < 11) {
            showMessage("手机号码有误");
        } else if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
        } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(againPwd)) {
            showMessage("请输入密码");
        } else {
            // Only the first entry's format is tested, because the second must equal it below. The
            // error texts name the rules: 6 digits for a payment password, 8–16 letters and digits
            // for a login password. The format test returns early, so the match check never runs
            // on a bad format.
            if (type.equals("忘记支付密码")) {
                if (!MyUtils.isNumPwd(pwd)) {
                    showMessage("请输入6位数字支付密码");
                    return;
                }
            } else {
                if (!MyUtils.isCombinedPwd(pwd)) {
                    showMessage("请输入8-16位数字和字母组合密码");
                    return;
                }
            }
            // TextUtils.equals compares content and handles null; both values were trimmed above.
            if (!TextUtils.equals(pwd, againPwd)) {
                showMessage("两次输入密码有误");
            } else {
                // Both entries are sent, and the presenter method is chosen by the same mode test
                // as the format check.
                if (type.equals("忘记支付密码")) {
                    assert mPresenter != null;
                    mPresenter.requesPayResetPwd(phone, code, pwd, againPwd);
                } else {
                    assert mPresenter != null;
                    mPresenter.requesResetPwd(phone, code, pwd, againPwd);
                }
            }
        }
    }

    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        // 60000 ms in total with a 1000 ms tick gives 60 ticks, applied to the tvCode button
        // through TimeCount.
        timeCount = new TimeCount(tvCode, 60000L, 1000L);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // The base class's onDestroy runs first, then the countdown's onFinish is called directly
        // and the field is nulled.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount = null;
        }
    }
}

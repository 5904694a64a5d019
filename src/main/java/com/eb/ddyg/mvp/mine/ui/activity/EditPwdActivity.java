/*
 * Screen for changing either the login password or the payment password, chosen by the "type"
 * string extra, which is also shown as the title. initData sets up the three inputs for the chosen
 * mode. The same type then picks the format check and the presenter call in requestChangePwd, and
 * the forgot-password type passed to ForgetPwdActivity. Any type other than "修改登录密码" is treated as
 * payment-password mode, and etPhone holds the current password in both modes.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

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
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.eb.ddyg.mvp.mine.contract.EditPwdContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerEditPwdComponent;
import com.eb.ddyg.mvp.mine.presenter.EditPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 类描述：修改登录密码或支付密码
 */

public class EditPwdActivity extends BaseActivity<EditPwdPresenter> implements EditPwdContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read once in initData and required in the launching intent, because initData, the
     * forgot-password click and submit all call equals on it.
     */
    private String type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(type);
        // Login mode: up to 16 characters per field, all masked. etPhone is reused here as the
        // original-password field.
        if (type.equals("修改登录密码")) {
            etPhone.setHint("请输入原密码");
            etPhone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etAgainPwd.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            etPhone.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // Payment mode uses a numeric keyboard, masks all three fields and allows at most 6
            // characters in each.
            etPhone.setHint("请输入原支付密码");
            etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etAgainPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPhone.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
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


    @OnClick({R.id.iv_left, R.id.tv_submit, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil reports as double clicks are dropped, so a quick second tap cannot
        // submit twice or open ForgetPwdActivity twice.
        if (!ClickUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_left:
                    killMyself();
                    break;
                case R.id.tv_submit:
                    requestChangePwd();
                    break;
                case R.id.tv_forget_pwd:
                    // Maps the current mode to the matching forgot-password type for
                    // ForgetPwdActivity.
                    if (type.equals("修改登录密码")) {
                        Intent intent = new Intent(EditPwdActivity.this, ForgetPwdActivity.class);
                        intent.putExtra("type", "忘记登录密码");
                        ArmsUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(EditPwdActivity.this, ForgetPwdActivity.class);
                        intent.putExtra("type", "忘记支付密码");
                        ArmsUtils.startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Each empty field shows its own
     * hint as the message; then only the new password is format-checked; then the two new entries
     * must match. Example: with the old password filled and etPwd empty, the message is etPwd's
     * hint and nothing is sent.
     */
    private void requestChangePwd() {
        String oldPwd = etPhone.getText().toString().trim();
        String newPwd = etPwd.getText().toString().trim();
        String newAgainPwd = etAgainPwd.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            showMessage(etPhone.getHint().toString().trim());
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            showMessage(etPwd.getHint().toString().trim());
            return;
        }

        if (TextUtils.isEmpty(newAgainPwd)) {
            showMessage(etAgainPwd.getHint().toString().trim());
            return;
        }

        // The new password goes through MyUtils.isCombinedPwd in login mode and MyUtils.isNumPwd
        // in payment mode. The repeat entry needs no separate check because it must equal newPwd
        // below.
        if (type.equals("修改登录密码")) {
            if (!MyUtils.isCombinedPwd(newPwd)) {
                showMessage("请输入8-16位数字和字母组合密码");
                return;
            }
        } else {
            if (!MyUtils.isNumPwd(newPwd)) {
                showMessage("请输入6位数字支付密码");
                return;
            }
        }

        // Both values were trimmed when read, so spaces at the ends of either entry do not cause a
        // mismatch.
        if (!TextUtils.equals(newPwd, newAgainPwd)) {
            showMessage("两次输入密码有误");
            return;
        }

        // All three values are sent, including the confirmation entry.
        if (type.equals("修改登录密码")) {
            assert mPresenter != null;
            mPresenter.requestLoginPwd(oldPwd, newPwd, newAgainPwd);
        } else {
            assert mPresenter != null;
            mPresenter.requestPayPwd(oldPwd, newPwd, newAgainPwd);
        }
    }
}

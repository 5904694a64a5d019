/*
 * Screen that rebinds the account's phone number in two steps: the user first verifies the current
 * number with a code, then enters and verifies the new one. The isComplet flag records which step
 * is active. It starts false, and only requestOldPhoneSuccess sets it to true, which also moves
 * the tab highlight and clears both inputs. Code requests and submissions go to the injected
 * presenter, which reports back through getCodeSuccess and requestOldPhoneSuccess. A TimeCount
 * bound to tvCode starts when a code arrives and is cancelled on the step change and in onDestroy.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.common.TimeCount;
import com.eb.ddyg.mvp.mine.contract.EditBindingPhoneContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerEditBindingPhoneComponent;
import com.eb.ddyg.mvp.mine.presenter.EditBindingPhonePresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 类描述：我的信息中修改绑定手机号
 */

public class EditBindingPhoneActivity extends BaseActivity<EditBindingPhonePresenter> implements EditBindingPhoneContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_new_phone)
    TextView tvNewPhone;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Countdown attached to the code button. It is created in initData, started in getCodeSuccess,
     * and cancelled and nulled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Code value from the most recent getCodeSuccess response, overwritten by each new code.
     */
    private String codeNum;
    private SweetAlertDialog loadingDialog;
    /**
     * False while the original number is being verified and true after requestOldPhoneSuccess;
     * nothing in this class sets it back to false.
     */
    private boolean isComplet = false;


    /**
     * Builds the screen's Dagger component from the app component and this view, then injects into
     * this activity, which fills mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditBindingPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_binding_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("修改绑定");
        etPhone.setHint("请输入原手机号");
        // Both tabs are disabled, so their highlight follows the current step rather than taps.
        // The old-number tab starts highlighted with the primary colour and the red underline.
        tvNewPhone.setEnabled(false);
        tvOldPhone.setEnabled(false);
        tvOldPhone.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvNewPhone.setTextColor(Color.parseColor("#BABFCD"));
        tvOldPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_red_line));
        tvNewPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_whit_line));
        // Created only when null, so a repeated initData keeps a single countdown bound to tvCode.
        if (timeCount == null) {
            timeCount = new TimeCount(tvCode, 60000, 1000);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and then reused; the isShowing check keeps
        // repeated calls from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran, since the dialog is only created there.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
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


    @OnClick({R.id.iv_left, R.id.tv_code, R.id.tv_new_phone, R.id.tv_old_phone, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each listed view routes to its own handler; the tab handlers only restyle the tabs and
        // never change isComplet.
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_code:
                clickTvCode();
                break;
            case R.id.tv_new_phone:
                newPhone();
                break;
            case R.id.tv_old_phone:
                oldPhone();
                break;
            case R.id.tv_submit:
                requestChangePhone();
                break;
        }
    }

    /**
     * Requests a code for whatever number is in etPhone: the original number before the first step
     * succeeds, and the new number after it. An empty field only shows a prompt, and the countdown
     * is not started here but in getCodeSuccess.
     */
    private void clickTvCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
        } else {
            assert mPresenter != null;
            mPresenter.requestCode(phone);
        }
    }

    /**
     * Validates and submits the current step, checking the phone before the code; the empty-phone
     * prompt depends on the step. Example: on a fresh screen isComplet is false, so a filled phone
     * and code go to requestOldPhone. After requestOldPhoneSuccess clears the fields and sets
     * isComplet, the same kind of input goes to requestNewPhone.
     */
    private void requestChangePhone() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (isComplet) {
            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入新手机号码");
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入原手机号码");
                return;
            }
        }

        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
        } else {
            if (isComplet) {
                //新手机号码
                assert mPresenter != null;
                mPresenter.requestNewPhone(phone, code);
            } else {
                //原手机号码
                assert mPresenter != null;
                mPresenter.requestOldPhone(phone, code);
            }
        }
    }

    /**
     * Highlights the new-number tab with the red underline and primary colour and greys the
     * old-number tab; requestOldPhoneSuccess applies the same styling inline.
     */
    private void newPhone() {
        tvNewPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_red_line));
        tvOldPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_whit_line));
        tvNewPhone.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvOldPhone.setTextColor(Color.parseColor("#BABFCD"));
    }

    /**
     * Mirror of newPhone that restores the styling initData sets up.
     */
    private void oldPhone() {
        tvOldPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_red_line));
        tvNewPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_whit_line));
        tvOldPhone.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvNewPhone.setTextColor(Color.parseColor("#BABFCD"));
    }

    /**
     * Moves the screen to the new-number step: sets isComplet, swaps the tab styling, empties both
     * inputs and changes the hint, so the next code request and submit use the new number.
     */
    @Override
    public void requestOldPhoneSuccess() {
        isComplet = true;
        tvNewPhone.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvOldPhone.setTextColor(Color.parseColor("#BABFCD"));
        tvNewPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_red_line));
        tvOldPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_whit_line));
        etPhone.setText("");
        etCode.setText("");
        etPhone.setHint("请输入新手机号码");
        // Stops the countdown from the old-number code and calls onFinish directly, so its
        // end-of-count handling runs now instead of after the remaining time while the new number
        // still needs a code.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }

    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        codeNum = codeBean.getCode();
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity goes away so no further ticks reach tvCode,
        // then drops the reference. The null check covers a destroy that happens before initData
        // created it.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

}

/*
 * Points withdrawal form, with a recharge title that submit only answers with a notice. The radio
 * group turns the chosen payout method into a code in payType. The code button starts a countdown
 * on its own label and asks the presenter for a verification code. submit checks the fields in a
 * fixed order and passes them to the presenter's cash request. The countdown object lives for the
 * screen and is cancelled in onDestroy.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.common.TimeCount;
import com.eb.ddyg.mvp.mine.contract.IngeralContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerIngeralComponent;
import com.eb.ddyg.mvp.mine.presenter.IngeralPresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 功能描述：积分充值/提现, titled by the "typeTitle" extra ("充值" or "提现"). A withdrawal goes to the
 * cash request; the service has no recharge request, so "充值" only tells the user so.
 */
public class IngeralActivity extends BaseActivity<IngeralPresenter> implements IngeralContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.rg_button)
    RadioGroup rgButton;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_child_name)
    EditText etChildName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SweetAlertDialog loadingDialog;
    /**
     * Read once from the intent in initData; if the extra is missing it is null, the title is
     * blank, and submit treats the screen as a recharge.
     */
    private String typeTitle;
    /**
     * Created on the first code tap and reused by later taps.
     */
    private TimeCount timeCount;
    /**
     * 1微信 2支付宝 4银行卡, the codes of the pay dialogs; empty until one is checked.
     */
    private String payType = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIngeralComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ingeral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        typeTitle = getIntent().getStringExtra("typeTitle");
        tvTitle.setText(typeTitle);
        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to its code; any other id leaves payType unchanged.
                switch (checkedId) {
                    case R.id.rb_wechat:
                        payType = "1";
                        break;
                    case R.id.rb_alipay:
                        payType = "2";
                        break;
                    case R.id.rb_unionpay:
                        payType = "4";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * One lazily created dialog, shown only if it is not already visible.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    @Override
    public void hideLoading() {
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

    @OnClick({R.id.iv_left, R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_code:
                // One countdown per screen: 60000 ms in 1000 ms steps, so it ticks 60 times on
                // tvCode.
                if (timeCount == null) {
                    timeCount = new TimeCount(tvCode, 60000L, 1000L);
                }
                timeCount.start();
                assert mPresenter != null;
                // The code is requested right after the countdown starts, whether or not the
                // request later succeeds.
                mPresenter.requestCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating tvCode after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void submit() {
        // Any title other than exactly "提现", null included, stops here before any field is read.
        if (!TextUtils.equals(typeTitle, "提现")) {
            showMessage("暂不支持充值");
            return;
        }
        String point = etPoint.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String accountName = etName.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String childName = etChildName.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The checks run in form order and stop at the first failure, so only one message is shown
        // per tap.
        if (TextUtils.isEmpty(point)) {
            showMessage("请输入积分数量");
            return;
        }
        // Empty until a radio button is checked, so this catches a submit made with no method
        // chosen.
        if (TextUtils.isEmpty(payType)) {
            showMessage("请选择提现方式");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showMessage("请输入收款账号");
            return;
        }
        // The bank name is required only for code "4"; with "1" or "2" an empty bank name passes
        // and is sent as "".
        if (TextUtils.equals(payType, "4") && TextUtils.isEmpty(bankName)) {
            showMessage("请输入开户银行");
            return;
        }
        // The name and branch fields are not checked here and are sent as typed, possibly empty.
        if (TextUtils.isEmpty(pwd)) {
            showMessage("请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        assert mPresenter != null;
        // The presenter takes its arguments in this order: method, points, code, bank, branch,
        // account, password, account name.
        mPresenter.requestCash(payType, point, code, bankName, childName, account, pwd, accountName);
    }
}

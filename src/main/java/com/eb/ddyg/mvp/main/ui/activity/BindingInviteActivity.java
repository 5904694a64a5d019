/*
 * Final sign-up step: collects an inviter ID and registers the user in one of two ways, chosen by
 * the "pwd" extra. One way is a phone, code and password registration, the other a third-party
 * login registration. initData copies the Intent extras into fields, and submitLogin passes them
 * with the entered ID to the matching presenter request. On registerSuccess the token and a login
 * flag go to shared preferences, a "finish_view" event is posted, MainActivity starts and this
 * screen closes.
 */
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
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.mvp.main.contract.BindingInviteContract;
import com.eb.ddyg.mvp.main.di.component.DaggerBindingInviteComponent;
import com.eb.ddyg.mvp.main.presenter.BindingInvitePresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class BindingInviteActivity extends BaseActivity<BindingInvitePresenter> implements BindingInviteContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private SweetAlertDialog loadingDialog;
    /**
     * These fields hold the Intent extras read in initData for submitLogin. opId and type are set
     * only on the third-party path and stay null otherwise.
     */
    private String phone;
    private String code;
    private String type;
    private String pwd;
    private String opId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindingInviteComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bingding_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定邀请人");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        pwd = getIntent().getStringExtra("pwd");
        // "pwd" doubles as a mode flag. The literal "第三方登录" marks a third-party login, and only
        // then are opId and type read. Any other value is passed on as the password.
        if (TextUtils.equals("第三方登录", pwd)) {
            opId = getIntent().getStringExtra("opId");
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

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


    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Clicks on any id other than these two fall through with no action.
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_submit:
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        String inviteId = etPhone.getText().toString().trim();
        // The input is trimmed first, so whitespace-only input counts as empty; a message is shown
        // and no request is sent.
        if (TextUtils.isEmpty(inviteId)) {
            showMessage("请输入邀请人ID");
        } else {
            // This is the same test as in initData, so opId and type are filled on this branch.
            if (TextUtils.equals("第三方登录", pwd)) {
                assert mPresenter != null;
                mPresenter.requestThirRegister(phone, code, inviteId, opId, type);
            } else {
                assert mPresenter != null;
                mPresenter.requestRegister(phone, code, pwd, inviteId);
            }
        }
    }


    @Override
    public void registerSuccess(UserBean userBean) {
        // The token is stored under "token" and "login" is set to 1. The true value tagged
        // "finish_view" is posted before MainActivity starts and this screen finishes.
        DataHelper.setStringSF(this, "token", userBean.getToken());
        DataHelper.setIntergerSF(this, "login", 1);
        EventBus.getDefault().post(true, "finish_view");
        ArmsUtils.startActivity(MainActivity.class);
        killMyself();
    }
}

/*
 * Account settings screen with rows for changing the login password, setting or changing the pay
 * password, and opening BankManagementActivity. initData fills the title bar and then asks the
 * presenter for user data. requestUserDataSuccess writes "去修改" or "去设置" into the pay-password row,
 * and onViewClicked reads that same text back to choose which screen to open. An "up_data" event
 * carrying true repeats the user-data request, so the row is recomputed from the latest is_set_pay
 * value.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.eb.ddyg.mvp.mine.contract.AccountSettingContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerAccountSettingComponent;
import com.eb.ddyg.mvp.mine.presenter.AccountSettingPresenter;
import com.eb.ddyg.widget.OptingView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 账号设置
 */
public class AccountSettingActivity extends BaseActivity<AccountSettingPresenter> implements AccountSettingContract.View {
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.ov_login_pwd)
    OptingView ovLoginPwd;
    @BindView(R.id.ov_play_pwd)
    OptingView ovPlayPwd;
    @BindView(R.id.ov_help)
    OptingView ovHelp;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the View and injects into it, which supplies
        // the mPresenter that initData and upData call.
        DaggerAccountSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("账号设置");
        // Both password rows get the same right-hand text colour; the pay row's text itself is
        // filled in later by requestUserDataSuccess.
        ovLoginPwd.setRightTextColor(Color.parseColor("#BABFCD"));
        ovPlayPwd.setRightTextColor(Color.parseColor("#BABFCD"));
        mPresenter.requestUserData();
    }


    @Subscriber(tag = "up_data")
    public void upData(boolean up) {
        if (up)
            mPresenter.requestUserData();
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


    @OnClick({R.id.iv_left, R.id.ov_login_pwd, R.id.ov_play_pwd,R.id.ov_help})
    public void onViewClicked(View view) {
        // Returns before the switch when ClickUtil.isDoubleClick reports a repeated tap, so a
        // quick double tap does not start two screens.
        if (ClickUtil.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.ov_login_pwd:
                Intent intent = new Intent(this, EditPwdActivity.class);
                intent.putExtra("type", "修改登录密码");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ov_play_pwd:
                // The row text is the only record here of whether a pay password exists. "去设置"
                // opens SettingPwdActivity; any other text opens EditPwdActivity. Each path passes
                // its own "type" extra.
                if (ovPlayPwd.getRightText().equals("去设置")){
                    Intent view_intent = new Intent(this, SettingPwdActivity.class);
                    view_intent.putExtra("type", "设置支付密码");
                    ArmsUtils.startActivity(view_intent);
                }else {
                    Intent view_intent = new Intent(this, EditPwdActivity.class);
                    view_intent.putExtra("type", "修改支付密码");
                    ArmsUtils.startActivity(view_intent);
                }
                break;
            case R.id.ov_help:
                ArmsUtils.startActivity(BankManagementActivity.class);
                break;
        }
    }

    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean ) {
        // is_set_pay of 1 gives "去修改". Any other value, e.g. 0, gives "去设置", which onViewClicked
        // treats as having no pay password yet.
        if (userInfoBean.getIs_set_pay()==1){
            ovPlayPwd.setRightText("去修改");
        }else {
            ovPlayPwd.setRightText("去设置");
        }
    }
}

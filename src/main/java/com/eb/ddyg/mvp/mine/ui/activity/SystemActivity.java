/*
 * Runs the system settings screen. initData shows the bound phone number saved under the "phone"
 * preference key, and an event-bus message tagged "phone" replaces it later. Most rows just start
 * another activity. The contact row asks the presenter for the service number, and the presenter
 * answers through requestPhoneSuccess, which offers to open the dialer. The exit button asks for
 * confirmation, then clears saved preferences, starts LoginActivity and finishes this screen.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.eb.ddyg.mvp.mine.contract.SystemContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerSystemComponent;
import com.eb.ddyg.mvp.mine.presenter.SystemPresenter;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.OptingView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：系统设置
 */
public class SystemActivity extends BaseActivity<SystemPresenter> implements SystemContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.ov_account_setting)
    OptingView ovAccountSetting;
    @BindView(R.id.ov_binding_phone)
    OptingView ovBindingPhone;
    @BindView(R.id.ov_help)
    OptingView ovHelp;
    @BindView(R.id.ov_feedback)
    OptingView ovFeedback;
    @BindView(R.id.ov_about)
    OptingView ovAbout;
    @BindView(R.id.ov_contact)
    OptingView ovContact;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("系统设置");
        // Shows whatever number was last saved locally; changePhone keeps it current while the
        // screen is open.
        ovBindingPhone.setRightText(DataHelper.getStringSF(this, "phone"));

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


    /**
     * Several ids listed here, such as the title, the header and iv_right, have no case in the
     * switch, so taps on them do nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_title, R.id.ov_about, R.id.iv_right, R.id.fl_head, R.id.ov_account_setting, R.id.ov_binding_phone, R.id.ov_help, R.id.ov_feedback, R.id.ov_contact, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.ov_about:
                ArmsUtils.startActivity(AboutActivity.class);
                break;
            case R.id.ov_account_setting:
                ArmsUtils.startActivity(AccountSettingActivity.class);
                break;
            case R.id.ov_binding_phone:
                ArmsUtils.startActivity(EditBindingPhoneActivity.class);
                break;
            case R.id.ov_contact:
                // The assert only runs when assertions are enabled. The call depends on Dagger
                // having set mPresenter before any click arrives.
                assert mPresenter != null;
                // No dialog opens here; it appears only once the presenter calls
                // requestPhoneSuccess.
                mPresenter.requestPhone();
                break;
            case R.id.ov_feedback:
                ArmsUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.ov_help:
                HelpActivity.luanch(this, "帮助中心");
                break;
            case R.id.tv_exit:
                logout();
                break;
        }
    }

    /**
     * Shows a two-button confirm dialog. Only the confirm button logs out; cancel and dismiss
     * leave everything as it is.
     */
    private void logout() {
        DialogUtil.showTwoBtnDialog(
                SystemActivity.this,
                false,
                "提示",
                getResources().getColor(R.color.color_33),
                "确认退出当前账号？",
                getResources().getColor(R.color.color_66),
                "取消",
                getResources().getColor(R.color.color_99),
                "确认",
                getResources().getColor(R.color.colorPrimary),
                new DialogUtil.DialogClickListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        // Preferences are cleared before the "first" check below, so that check
                        // sees the cleared state.
                        DataHelper.clearShareprefrence(SystemActivity.this);
                        // When the "first" key reads -1 after the clear, it is written back as 1
                        // before the login screen opens.
                        if (DataHelper.getIntergerSF(SystemActivity.this, "first") == -1) {
                            DataHelper.setIntergerSF(SystemActivity.this, "first", 1);
                        }
                        ArmsUtils.startActivity(LoginActivity.class);
                        killMyself();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }
        );
    }

    /**
     * Event-bus receiver for "phone" messages. Null or empty strings are ignored, so the shown
     * number is never blanked.
     */
    @Subscriber(tag = "phone")
    public void changePhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            ovBindingPhone.setRightText(phone);
        }
    }

    @Override
    public void requestPhoneSuccess(PhoneBean phoneBean) {
        DialogUtil.showTwoBtnDialog(
                SystemActivity.this,
                true,
                "客服电话",
                getResources().getColor(R.color.color_33),
                phoneBean.getTel(),
                getResources().getColor(R.color.color_66),
                "取消",
                getResources().getColor(R.color.colorPrimary),
                "呼叫",
                getResources().getColor(R.color.colorPrimary),
                new DialogUtil.DialogClickListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Example: a tel value of 12345 gives the URI "tel:12345".
                        Uri data = Uri.parse("tel:" + phoneBean.getTel());
                        intent.setData(data);
                        ArmsUtils.startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                }
        );
    }
}

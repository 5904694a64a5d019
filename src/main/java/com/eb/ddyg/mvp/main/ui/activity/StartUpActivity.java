/*
 * Welcome screen that decides on launch whether to show the privacy-policy dialog or go straight
 * to MainActivity. The choice rests on the integer stored under the "first" key: -1 shows the
 * dialog, and any other value starts MainActivity and finishes this screen. Confirming the dialog
 * writes 1 under that key, so later launches skip it. Declining opens a second dialog that either
 * ends the process or brings back the first one. The presenter arrives through a Dagger component
 * built in setupActivityComponent.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.contract.StartUpContract;
import com.eb.ddyg.mvp.main.di.component.DaggerStartUpComponent;
import com.eb.ddyg.mvp.main.presenter.StartUpPresenter;
import com.eb.ddyg.mvp.main.ui.adapter.CustomPageViewHolder;
import com.eb.ddyg.widget.DialogUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.zhpan.bannerview.BannerViewPager;

/**
 * <p/>
 * 欢迎页
 */
public class StartUpActivity extends BaseActivity<StartUpPresenter> implements StartUpContract.View {
    @BindView(R.id.banner)
    BannerViewPager<Integer, CustomPageViewHolder> mViewPager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component with this activity as the View, then
        // injects this instance's members, including its presenter.
        DaggerStartUpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ArmsUtils.statuInScreen(this);
        return R.layout.activity_start_up;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        int first = DataHelper.getIntergerSF(StartUpActivity.this, "first");
        // -1 leads to the consent dialog; any other stored value, such as the 1 written after
        // consent, goes directly to MainActivity.
        if (first == -1) {
           showYsDialog();
        } else {
            ArmsUtils.startActivity(MainActivity.class);
            killMyself();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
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

    private void showYsDialog() {
        DialogUtil.showPrivacyPolicyDialog(StartUpActivity.this, new DialogUtil.DialogClickLisenterYS() {
            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
                // The follow-up dialog's cancel ends the process with System.exit(0), and its
                // confirm reopens the privacy dialog. The user therefore loops until they either
                // accept or exit.
                DialogUtil.showNotPrivacyPolicyDialog(StartUpActivity.this, new DialogUtil.DialogClickLisenter() {
                    @Override
                    public void cancel() {
                        System.exit(0);
                    }

                    @Override
                    public void confirm() {
                        showYsDialog();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }

            @Override
            public void confirm(Dialog dialog) {
                ArmsUtils.startActivity(MainActivity.class);
                // Storing 1 here sends every later launch down the MainActivity branch of the
                // check in initData.
                DataHelper.setIntergerSF(StartUpActivity.this, "first", 1);
                killMyself();
                dialog.dismiss();
                StartUpActivity.this.finish();
            }

            @Override
            public void openUserAgreement(Dialog dialog) {
                // Both links open AgreementActivity. The user agreement is loaded by type id "0"
                // and the privacy policy by URL.
                AgreementActivity.luanchByTypeId(StartUpActivity.this, "用户协议", "0");
            }

            @Override
            public void openPrivacyPolicy(Dialog dialog) {
                AgreementActivity.luanch(StartUpActivity.this, "隐私政策", "http://www.agreement.example/agreement.html");
            }

            @Override
            public void onDismiss() {

            }
        });
    }

}

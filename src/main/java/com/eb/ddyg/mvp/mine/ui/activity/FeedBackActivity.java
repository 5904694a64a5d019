/*
 * Feedback screen: the user types text, submit trims it and rejects empty input locally, and
 * otherwise passes the text to the presenter. The presenter drives the loading dialog through
 * showLoading and hideLoading.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.contract.FeedBackContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerFeedBackComponent;
import com.eb.ddyg.mvp.mine.presenter.FeedBackPresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 功能描述：意见反馈. The presenter thanks the user and closes this screen once the text is saved.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created on the first showLoading and reused until the screen closes.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("意见反馈");
    }

    /**
     * Reuses one dialog and skips show() when it is already visible, so repeated calls during one
     * request do not stack dialogs.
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
     * Safe to call before any showLoading, because the dialog may still be null.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    /**
     * Rejects a null message immediately rather than passing it to the snackbar.
     */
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
     * One click handler for the back icon and the submit button, chosen by view id.
     */
    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_submit:
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows
                // the prompt instead of submitting.
                String content = etInputContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入反馈内容");
                    // Returns before the presenter call, so empty feedback never leaves the
                    // device.
                    return;
                }
                assert mPresenter != null;
                // The trimmed text is sent, not the raw field content.
                mPresenter.submitFeedBackData(content);
                break;
        }
    }
}

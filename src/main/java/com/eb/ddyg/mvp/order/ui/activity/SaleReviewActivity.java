/*
 * Read-only after-sale review screen built on the after-sale form layout. initData labels the
 * rows, disables the description field and turns the submit button into a pending status. It fills
 * no values into the fields and makes no presenter call, so closing the screen is the only action.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.order.contract.SaleReviewContract;
import com.eb.ddyg.mvp.order.di.component.DaggerSaleReviewComponent;
import com.eb.ddyg.mvp.order.presenter.SaleReviewPresenter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OptingView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 功能描述：售后审核. The after-sale form fields in read-only form; its committed view binding has no
 * click handlers, so the two buttons get plain listeners and both close the screen.
 */
public class SaleReviewActivity extends BaseActivity<SaleReviewPresenter> implements SaleReviewContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.ov_sale_type)
    OptingView ovSaleType;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.ov_states)
    OptingView ovStates;
    @BindView(R.id.ov_reason)
    OptingView ovReason;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.rlv_img)
    RecyclerView rlvImg;
    @BindView(R.id.tv_submit_apply)
    TextView tvSubmitApply;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter through this screen's Dagger component, built from the app
        // component and this view.
        DaggerSaleReviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sale_review;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("售后审核");
        // Only the left-hand labels are set here; the right-hand values stay as the layout leaves
        // them.
        ovSaleType.setLeftText("售后类型");
        ovStates.setLeftText("货物状态");
        ovReason.setLeftText("售后原因");
        mtvMoney.setLeftText("退款金额");
        // Disabling the field stops the user from editing the description, since this screen only
        // shows an application under review.
        etDescription.setEnabled(false);
        // The submit button now serves as a status label and submits nothing.
        tvSubmitApply.setText("审核中");
        // One listener instance serves both the back arrow and the status button, so a change to
        // it changes both.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        };
        ivLeft.setOnClickListener(close);
        tvSubmitApply.setOnClickListener(close);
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

    /**
     * Plain finish; no result is set for the caller.
     */
    @Override
    public void killMyself() {
        finish();
    }
}

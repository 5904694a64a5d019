/*
 * Join screen with two entries: the partner row opens PartnerApplyActivity and the merchant row
 * opens BusinessActivity, both with no extras. It has no loading UI, so showLoading and
 * hideLoading are empty.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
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
import com.eb.ddyg.mvp.mine.contract.JoinContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerJoinComponent;
import com.eb.ddyg.mvp.mine.presenter.JoinPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 功能描述：加入钉钉优购, the two ways to join: partner application and merchant settlement.
 */
public class JoinActivity extends BaseActivity<JoinPresenter> implements JoinContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_business)
    TextView tvBusiness;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerJoinComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_join;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("加入钉钉优购");
    }

    /**
     * Left empty because this screen makes no requests of its own.
     */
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
     * Routes the back icon and the two entry rows by view id.
     */
    @OnClick({R.id.iv_left, R.id.tv_partner, R.id.tv_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_partner:
                // Without the "type" extra PartnerApplyActivity shows its "成为合伙人" view.
                ArmsUtils.startActivity(PartnerApplyActivity.class);
                break;
            case R.id.tv_business:
                // Opened by class alone, so BusinessActivity gets no extras from here.
                ArmsUtils.startActivity(BusinessActivity.class);
                break;
        }
    }
}

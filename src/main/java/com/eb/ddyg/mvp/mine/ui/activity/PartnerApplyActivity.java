/*
 * Shows one of two partner screens, chosen by the boolean "type" extra. When it is true, the
 * invitation view has a rules button and an image that opens PartnerActivity. When it is false or
 * missing, the image is hidden and the "ll" layout is shown instead. The "partnerId" extra is only
 * passed on to PartnerActivity. A "change" event with true switches a running screen to the same
 * state as the false case. Loading callbacks do nothing here.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.mine.contract.PartnerApplyContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerPartnerApplyComponent;
import com.eb.ddyg.mvp.mine.presenter.PartnerApplyPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 合伙人相关
 */

public class PartnerApplyActivity extends BaseActivity<PartnerApplyPresenter> implements PartnerApplyContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_complete)
    TextView ivComplete;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Read from the intent and used only as the extra for PartnerActivity, so 0 there means no
     * existing application.
     */
    private int partnerId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPartnerApplyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_partner_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        // A missing extra counts as false, which selects the "ll" layout.
        boolean type = getIntent().getBooleanExtra("type", false);
        partnerId = getIntent().getIntExtra("partnerId", 0);
        if (type) {
            tvTitle.setText("我的邀请");
            ivRight.setText("规则说明");
            ivRight.setVisibility(View.VISIBLE);
            // Clears every compound drawable so the right button shows only its text.
            ivRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            ivImg.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("成为合伙人");
            ivImg.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so presenter loading calls show no indicator on this screen.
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

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_img, R.id.iv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
            // The back icon and the complete button both just close the screen.
            case R.id.iv_complete:
                killMyself();
                break;
            case R.id.iv_right:
                // Opens the agreement screen with the rule name and type id as string extras.
                ArmsUtils.startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "合伙人规则").putExtra("typeId", "3"));
                break;
            //以下为成为合伙人
            case R.id.iv_img:
                // Passing the id lets PartnerActivity load an existing application when it is
                // nonzero.
                ArmsUtils.startActivity(new Intent(this, PartnerActivity.class).putExtra("partnerId",partnerId));
                break;
        }
    }

    /**
     * Invoked for events posted with the "change" tag; a false value is ignored, so this only ever
     * switches toward the "ll" layout and never back.
     */
    @Subscriber(tag = "change")
    public void selectItem(boolean isChange) {
        if (isChange) {
            ivRight.setVisibility(View.GONE);
            tvTitle.setText("成为合伙人");
            ivImg.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Confirmation screen shown after a review is posted, with a back arrow and two exits. Each exit
 * button posts a tab index on the event bus, starts MainActivity and finishes this activity, so
 * the confirmation is not left on the back stack. The back arrow only finishes.
 */
package com.eb.ddyg.mvp.order.ui.activity;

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
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.order.contract.EvaluateSuccessContract;
import com.eb.ddyg.mvp.order.di.component.DaggerEvaluateSuccessComponent;
import com.eb.ddyg.mvp.order.presenter.EvaluateSuccessPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 功能描述：评价成功. Like the pay success screen it leads back to the order tab (3) or home (0)
 * through "main_1".
 */
public class EvaluateSuccessActivity extends BaseActivity<EvaluateSuccessPresenter> implements EvaluateSuccessContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    /**
     * Not touched in initData, so it keeps the text the layout gives it.
     */
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_home)
    TextView tvHome;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Wires this activity into its Dagger component so the presenter is injected before the
        // views are used.
        DaggerEvaluateSuccessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluate_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("评价成功");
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

    @OnClick({R.id.iv_left, R.id.tv_look_order, R.id.tv_home})
    public void onViewClicked(View view) {
        // An id outside the three listed in the annotation falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_look_order:
                // The post happens before MainActivity is started, and a plain post reaches only
                // subscribers already registered under "main_1". The tab switch to 3 therefore
                // depends on a MainActivity that is already listening.
                EventBus.getDefault().post(Integer.valueOf(3), "main_1");
                ArmsUtils.startActivity(MainActivity.class);
                // Finishing after the start keeps the back key from returning to this
                // confirmation.
                killMyself();
                break;
            case R.id.tv_home:
                // Same path as the order button, with index 0.
                EventBus.getDefault().post(Integer.valueOf(0), "main_1");
                ArmsUtils.startActivity(MainActivity.class);
                killMyself();
                break;
        }
    }
}

/*
 * Shows the shipment tracking steps for one order. initData reads the order id from the launching
 * intent, binds an adapter to an empty list and asks the presenter for tracking data. The
 * presenter's success callback replaces the list contents and refreshes the adapter, so the list
 * object the adapter wraps stays the same. The remaining view methods give the presenter a loading
 * dialog, snackbar messages, navigation and a way to close the screen.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.LogisticsBean;
import com.eb.ddyg.mvp.order.contract.LogisticsContract;
import com.eb.ddyg.mvp.order.di.component.DaggerLogisticsComponent;
import com.eb.ddyg.mvp.order.presenter.LogisticsPresenter;
import com.eb.ddyg.mvp.order.ui.adapter.LogisticsInfoAdapter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements LogisticsContract.View {
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData and handed to the adapter; later updates change its contents, never the
     * reference.
     */
    private List<LogisticsBean> mData;
    private SweetAlertDialog loadingDialog;
    /**
     * Built once in initData around mData and reused on later calls.
     */
    private LogisticsInfoAdapter logisticsAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLogisticsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始label
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("物流详情");
        //接收
        String orderId = getIntent().getStringExtra("orderId");
        mData = new ArrayList<>();
        if (logisticsAdapter == null) {
            //布局
            logisticsAdapter = new LogisticsInfoAdapter(mData, getApplicationContext());
        } else {
            logisticsAdapter.notifyDataSetChanged();
        }
        //设置布局类型
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is attached before the request goes out, so the success callback only has to
        // refresh it.
        recyclerView.setAdapter(logisticsAdapter);
        //请求数据
        assert mPresenter != null;
        // Results come back through requestLogisticsInfoSuccess.
        mPresenter.requestLogisticsInfo(orderId);
    }

    /**
     * One dialog is created lazily and shown only if it is not already visible.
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

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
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

    /**
     * Replaces all shown steps with the new list rather than appending, so a repeated request
     * never duplicates rows.
     */
    @Override
    public void requestLogisticsInfoSuccess(List<LogisticsBean> logisticsBeanList) {
        mData.clear();
        mData.addAll(logisticsBeanList);
        logisticsAdapter.notifyDataSetChanged();
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        killMyself();
    }
}

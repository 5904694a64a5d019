/*
 * Lists the user's merchant settlement applications and lets each one be reopened or a new one
 * started. initData creates one list, mData, which the adapter and the item listener both read,
 * and then asks the presenter for the records. requestDataSuccess refills that same list in place
 * and notifies the adapter. The presenter drives the loading dialog, and the event-bus subscriber
 * reloads through the same presenter call after an application is sent.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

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
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.mvp.mine.contract.BusinessListContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerBusinessListComponent;
import com.eb.ddyg.mvp.mine.presenter.BusinessListPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.BusinessListAdapter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：商家入驻申请记录. A tapped application opens BusinessApplyActivity in "编辑" mode with its
 * id and state; "新增" opens an empty form.
 */
public class BusinessListActivity extends BaseActivity<BusinessListPresenter> implements BusinessListContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private BusinessListAdapter businessListAdapter;
    /**
     * Shared by reference with the adapter and the item listener, so it must be refilled in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private List<BusinessListBean.ListBean> mData;
    /**
     * Created on the first showLoading and reused for every later request.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component from the app component and this view, and injects this
        // activity, which fills mPresenter.
        DaggerBusinessListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_business_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("申请记录");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("新增");
        // Created before the adapter so the adapter and the click listener work on the same list
        // object.
        mData = new ArrayList<>();
        businessListAdapter = new BusinessListAdapter(this, mData);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(businessListAdapter);
        businessListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // A tap that arrives while no records are loaded would make mData.get(position)
                // throw, so it is ignored.
                if (mData.isEmpty()) {
                    return;
                }
                // Reads the record from mData by position rather than from the data argument, so
                // position must match the adapter's row order.
                BusinessListBean.ListBean bean = mData.get(position);
                // Edit mode passes the record's id and status, so the form can load and show that
                // application's state.
                ArmsUtils.startActivity(new Intent(BusinessListActivity.this, BusinessApplyActivity.class)
                        .putExtra("type", "编辑")
                        .putExtra("applyId", bean.getId())
                        .putExtra("state", bean.getStatus()));
            }
        });
        // Java assertions are off by default, so this only records that injection has set
        // mPresenter; a null would fail on the next call instead.
        assert mPresenter != null;
        mPresenter.requestBusinessList();
    }

    @Override
    public void showLoading() {
        // Lazily created, so a view that never loads never builds a dialog.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        // Skips show() while the dialog is already up, so overlapping requests do not show it
        // twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // hideLoading can come before any showLoading, when the dialog does not exist yet.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails at once on a null message instead of passing it to the snackbar.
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
     * One handler for both title-bar views, chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_right:
                // Sends only type "申请", with no applyId or state, unlike the edit path in the item
                // listener.
                ArmsUtils.startActivity(new Intent(this, BusinessApplyActivity.class).putExtra("type", "申请"));
                break;
        }
    }

    @Override
    public void requestDataSuccess(BusinessListBean businessListBean) {
        // Clear then addAll keeps the adapter's list reference; for example, 3 old rows and 2 new
        // records leave exactly 2 rows.
        mData.clear();
        mData.addAll(businessListBean.getList());
        businessListAdapter.notifyDataSetChanged();
    }

    /**
     * Posted by BusinessApplyActivity after an application was sent.
     */
    @Subscriber(tag = "refresh_apply_list")
    public void refreshApplyList(boolean refresh) {
        // A false event is ignored; only true triggers a reload.
        if (refresh) {
            assert mPresenter != null;
            mPresenter.requestBusinessList();
        }
    }
}

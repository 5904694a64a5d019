/*
 * Shows the user's browsing history as a paged two-column grid, loaded page by page through the
 * presenter. initData builds the adapter over mData, wires item taps and the pull-to-refresh and
 * load-more gestures, then asks for page 1. The presenter answers through requestFootDataSuccess,
 * which replaces or extends mData, and through finishRefresh, which stops the indicators. The
 * right header label doubles as a mode switch: in management mode a tap asks to delete the entry
 * instead of opening goods details, and refresh and load-more are turned off. isFirs limits the
 * blocking loading dialog to the first request.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.FootListBean;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.mine.contract.FootContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerFootComponent;
import com.eb.ddyg.mvp.mine.presenter.FootPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.FootListAdapter;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class FootActivity extends BaseActivity<FootPresenter> implements FootContract.View {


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
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Stays true until the first refresh or load-more gesture; showLoading checks it, so only the
     * initial request shows the dialog.
     */
    private boolean isFirs = true;
    private FootListAdapter footAdapter;
    private SweetAlertDialog loadingDialog;
    private List<FootListBean.DataBean> mData;
    /**
     * page is the page being requested and loadedPage the last page that arrived; load-more asks
     * for loadedPage + 1, so if page 3 fails loadedPage stays 2 and the next load-more asks for 3
     * again.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * True while the header reads "完成"; the item click listener uses it to choose between deleting
     * and opening details.
     */
    private boolean isManger;

    /**
     * mPresenter is set only by this injection, and loadData and the delete confirmation depend on
     * it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerFootComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_foot;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        // Clears any compound drawables so the right header view shows only its text label.
        ivRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        ivRight.setText("管理");
        tvTitle.setText("我的足迹");
        // The adapter holds this same list, so the later clear/addAll calls followed by
        // notifyDataSetChanged are what update the grid.
        mData = new ArrayList<>();
        if (footAdapter == null) {
            footAdapter = new FootListAdapter(this, mData);
        } else {
            footAdapter.notifyDataSetChanged();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        rlvList.setLayoutManager(gridLayoutManager);
        rlvList.setAdapter(footAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While mData is empty, any item spans both of the 2 columns and fills the row;
                // with data each item takes 1 span, giving two items per row.
                return mData.isEmpty() ? 2 : 1;
            }
        });

        footAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                FootListBean.DataBean bean = (FootListBean.DataBean) data;
                // In management mode the tap asks to delete by the record id; otherwise it opens
                // goods details with the entry's gid and the fixed type "普通商品".
                if (isManger) {
                    Timber.e("点击" + position);
                    showDeleteDialog(bean.getId(), position);
                } else {
                    Intent intent = new Intent(FootActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", bean.getGid());
                    intent.putExtra("type", "普通商品");
                    ArmsUtils.startActivity(intent);

                }
            }
        });
        // The first request goes out with page 1 and isFirs still true, so it shows the loading
        // dialog.
        loadData();
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isFirs = false;
                // For example, after pages 1 and 2 have loaded, loadedPage is 2 and this requests
                // page 3.
                page = loadedPage + 1;
                loadData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes requestFootDataSuccess clear the list before adding
                // the new results.
                page = 1;
                isFirs = false;
                loadData();

            }
        });

    }

    /**
     * Sends the current page to the presenter; the result arrives later in requestFootDataSuccess.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestFootData(page);
    }

    /**
     * Only the confirm button acts; it passes the id and adapter position to the presenter, which
     * reports back through requestDelSuccess with that position.
     */
    private void showDeleteDialog(String id, int position) {
        DialogUtil.showTwoBtnDialog(this, false, "删除", getResources().getColor(R.color.color_33), "确认删除？", getResources().getColor(R.color.color_66), "取消", getResources().getColor(R.color.color_99), "确认", getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                assert mPresenter != null;
                mPresenter.delFoot(id, position);
            }
        });
    }

    @Override
    public void showLoading() {
        // After a refresh or load-more has started, requests rely on the layout's own indicator
        // instead of the dialog.
        if (isFirs) {
            if (loadingDialog == null) {
                loadingDialog = new SweetAlertDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog was ever created, as happens when the first request did not
        // show one.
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

    @OnClick({R.id.iv_left, R.id.iv_right, 2131165744})
    public void onViewClicked(View view) {
        // Only the back and right header ids are handled; any other bound view falls through
        // without action.
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_right:
                onRightViewClicked();
                break;
        }
    }

    /**
     * The header label holds the mode: "管理" enters management mode and any other label leaves it.
     * Entering is refused with a message while the list is empty, but leaving is always allowed,
     * even after deletions have emptied the list.
     */
    private void onRightViewClicked() {
        if (mData.isEmpty() && TextUtils.equals(ivRight.getText().toString(), "管理")) {
            showMessage("暂无数据");
        } else {
            if (TextUtils.equals(ivRight.getText().toString(), "管理")) {
                ivRight.setText("完成");
                isManger = true;
                footAdapter.setShow(true);
                // Turning off both gestures keeps the list, and so the positions used for
                // deletion, from being reloaded while editing.
                srl.setEnableLoadMore(false);
                srl.setEnableRefresh(false);

            } else {
                isManger = false;
                ivRight.setText("管理");
                footAdapter.setShow(false);
                srl.setEnableLoadMore(true);
                srl.setEnableRefresh(true);

            }
        }

    }

    /**
     * Both indicators are stopped because the view does not record which gesture started the
     * request.
     */
    @Override
    public void finishRefresh() {
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void requestFootDataSuccess(FootListBean footListBean) {
        // Page 1 replaces the list and later pages append; loadedPage advances only here, so it
        // only ever reflects a successful load.
        if (page==1) {
            mData.clear();
        }
        mData.addAll(footListBean.getData());
        loadedPage = page;
        if (footAdapter != null) {
            footAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestDelSuccess(int position) {
        // Posts true under the tag "refresh_mine_data" for any subscriber to that tag, then
        // removes the row at the confirmed position from the adapter's list.
        EventBus.getDefault().post(true,"refresh_mine_data");
        if (footAdapter != null) {
            footAdapter.getInfos().remove(position);
            footAdapter.notifyDataSetChanged();
        }
    }
}

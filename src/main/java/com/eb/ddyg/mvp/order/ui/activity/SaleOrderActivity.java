/*
 * Refund and after-sale order list screen. It fills a RecyclerView from one shared list that
 * OrderListAdapter also holds. initData wires the adapter, button callbacks and pull-to-refresh,
 * then requests page 1. Each request goes to the presenter only when the stored login flag is 1.
 * The presenter answers through requestOrderListSuccess, which replaces the list for page 1 and
 * appends for later pages, and through finishRefresh, which stops the indicators.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.app.Dialog;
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
import com.eb.ddyg.app.utils.AliPayUtil;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.contract.SaleOrderContract;
import com.eb.ddyg.mvp.order.di.component.DaggerSaleOrderComponent;
import com.eb.ddyg.mvp.order.presenter.SaleOrderPresenter;
import com.eb.ddyg.mvp.order.ui.adapter.OrderListAdapter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 售后订单
 */
public class SaleOrderActivity extends BaseActivity<SaleOrderPresenter> implements SaleOrderContract.View {

    /**
     * Filled by ButterKnife from activity_sale_order; ivRight is declared as a TextView.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private OrderListAdapter orderListAdapter;
    private SweetAlertDialog loadingDialog;
    /**
     * The adapter holds this same list instance, so it is cleared and appended to in place and
     * followed by notifyDataSetChanged, never reassigned after initData.
     */
    private List<OrderListBean.DataBean> mData;
    /**
     * Passed unchanged as the order-type argument of every requestOrderList call.
     */
    private String type = "6";
    /**
     * page is the page being requested; loadedPage is the last page that succeeded, starting at 0.
     * If page 3 fails after page 2 succeeded, loadedPage stays 2, so the next load-more asks for 3
     * again.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * Stays true only until the first pull action, so only the opening request shows the loading
     * dialog.
     */
    private boolean isFirstLoading = true;
    private Dialog orderPayDialog;
    /**
     * Overwritten with the user's point value on each successful response.
     */
    private String user_point = "";
    private AliPayUtil aliPayUtil;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter, which loadData calls.
        DaggerSaleOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sale_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("退款/售后");

        mData = new ArrayList<>();

        if (orderListAdapter == null) {
            orderListAdapter = new OrderListAdapter(getApplicationContext(), mData, true);
        } else {
            orderListAdapter.notifyDataSetChanged();
        }

        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(orderListAdapter);
        orderListAdapter.setBtnListener(new OrderListAdapter.BtnListener() {
            @Override
            public void onClick(OrderListBean.DataBean bean, String type, int position) {
                Timber.e(type);
                // Only the "查看详情" label is acted on; any other button label is logged and ignored.
                switch (type) {
                    case "查看详情":
                        Timber.e("查看详情");
                        // Posted sticky under tag "sale_order" before the launch, so the detail
                        // screen still receives the bean when it subscribes later. The refund id
                        // also travels in the launch call.
                        EventBus.getDefault().postSticky(bean, "sale_order");
                        SaleOrderDetailActivity.luanch(getApplicationContext(), bean.getRefund_id());
                        break;
                }
            }

            @Override
            public void onGoodsClick(String id) {
                Timber.e("订单id?>>>" + id);
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From the first manual refresh or load-more on, showLoading no longer shows the
                // dialog.
                isFirstLoading = false;
                // The page after the last one loaded is requested. requestOrderListSuccess then
                // appends because page is above 1.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFirstLoading = false;
                // Refresh restarts at page 1, and on success that clears the list before the new
                // rows are added.
                page = 1;
                loadData();
            }
        });

        loadData();
    }

    private void loadData() {
        // When the stored "login" int is not 1, nothing is requested and the list stays as it was.
        if (DataHelper.getIntergerSF(getApplication().getApplicationContext(), "login") == 1) {
            assert mPresenter != null;
            mPresenter.requestOrderList(type, page);
        }
    }

    @Override
    public void showLoading() {
        // Shows the dialog only for the initial request and reuses one dialog instance. The
        // isShowing check avoids showing it twice.
        if (isFirstLoading) {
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
        // Safe to call before any dialog exists, since showLoading may never have created one.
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


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void finishRefresh() {
        // Stops both indicators because the same request path serves refresh and load-more, and
        // the method is not told which one started it.
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void requestOrderListSuccess(OrderListBean orderListBean) {
        user_point = orderListBean.getUser_point();
        // Recorded only here on success, so the next load-more continues from the page actually
        // received.
        loadedPage = page;
        // Page 1 means an initial load or a refresh, so old rows are dropped; later pages are
        // appended. For example, after 10 rows from page 1, a page 2 response of 10 rows leaves
        // 20.
        if (page == 1) {
            mData.clear();
        }

        mData.addAll(orderListBean.getData());

        if (orderListAdapter != null) {
            orderListAdapter.notifyDataSetChanged();
        }
    }

}

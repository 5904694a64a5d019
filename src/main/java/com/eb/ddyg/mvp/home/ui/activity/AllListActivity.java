/*
 * Shows flash-sale (抢购) or group-buy (拼团) goods in a two-column grid, with pull-to-refresh,
 * load-more and three sort tabs. Every request goes through loadData, which sends the shared page,
 * sort, order and typeState fields to the presenter. The tab handlers and the refresh listener set
 * those fields first and then call loadData. Results come back in requestListInfoSuccess, which
 * replaces or extends the list depending on page and records loadedPage for the next load-more.
 * Tapping a cell opens the goods detail screen for that item's goods id.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.AllListBean;
import com.eb.ddyg.mvp.home.contract.AllListContract;
import com.eb.ddyg.mvp.home.di.component.DaggerAllListComponent;
import com.eb.ddyg.mvp.home.presenter.AllListPresenter;
import com.eb.ddyg.mvp.home.ui.adapter.AllListAdapter;
import com.eb.ddyg.mvp.home.ui.adapter.GridSectionAverageGapItemDecoration;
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

/**
 * 抢购/拼团商品列表  Activity
 */
public class AllListActivity extends BaseActivity<AllListPresenter> implements AllListContract.View {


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
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Raw text of the titleType extra; initData only checks whether it contains 抢购 or 拼团.
     */
    private String titleType;
    @BindView(R.id.rg_manager)
    LinearLayout rgManager;
    @BindView(R.id.rb_price)
    TextView rbPrice;
    @BindView(R.id.rb_sales)
    TextView rbSales;
    @BindView(R.id.rb_complex)
    TextView rbComplex;

    /**
     * Price direction toggle used by selectTab(3): true means the next price tap picks sort "1"
     * with the up arrow, false means sort "2" with the down arrow. The other tabs never reset it,
     * so the direction carries on from the last price tap.
     */
    private boolean isSort = true;
    private AllListAdapter allListAdapter;
    private List<AllListBean.DataBean> mData;
    /**
     * Page index starting at 1. It is reset to 1 before any request that should replace the list,
     * and only load-more sets it to the page after the last one loaded.
     */
    private int page = 1;
    /**
     * Page of the last response that arrived. It changes only in requestListInfoSuccess, so a
     * failed load-more leaves it alone and the next load-more asks for the same page again, e.g.
     * loaded 1, request 2 fails, next request is still 2.
     */
    private int loadedPage = 0;
    /**
     * 价格排序方向：空为不按价格排序，"1"、"2" 为价格的两种排序方向
     */
    private String sort = "";
    /**
     * 排序方式  1 : 综合   2 : 销量   3 : 价格
     */
    private String order = "1";
    /**
     * Either 抢购 or 拼団 as chosen in initData, or null if titleType matched neither; it goes to both
     * the adapter and every presenter request.
     */
    private String typeState;


    /**
     * Dagger builds the screen's component from the app-wide component plus this view, then inject
     * sets mPresenter; loadData relies on that field.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAllListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ivLeft.setVisibility(View.VISIBLE);
        // The titleType extra must be present, since contains is called on it directly; if neither
        // keyword matches, the title stays as laid out and typeState stays null.
        titleType = getIntent().getStringExtra("titleType");
        if (titleType.contains("抢购")) {
            typeState = "抢购";
            tvTitle.setText("抢购商品");
        } else if (titleType.contains("拼团")) {
            typeState = "拼团";
            tvTitle.setText("拼团商品");
        }

        // One list instance is created here and handed to the adapter; requestListInfoSuccess
        // clears and fills this same field.
        mData = new ArrayList<>();
        if (allListAdapter == null) {
            allListAdapter = new AllListAdapter(this, mData, typeState);
        } else {
            allListAdapter.notifyDataSetChanged();
        }

        //设置间距线
        rlvList.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 10, 20, 15));
        //设置管理器
        rlvList.setLayoutManager(new GridLayoutManager(this, 2));

        // The grid spacing above takes four fixed values, and the grid is set to two spans.
        rlvList.setAdapter(allListAdapter);


        // The adapter hands back the clicked item as Object; it is cast to the bean type and only
        // its goods id is passed on.
        allListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                AllListBean.DataBean dataBean = (AllListBean.DataBean) data;

                GoodsDetailActivity.luanch(AllListActivity.this, dataBean.getGoods_id());
            }
        });

        // First load uses the defaults page 1, sort "" and order "1", so the list opens in the 综合
        // order.
        loadData();

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the page after the last one loaded; requestListInfoSuccess appends
                // because page is no longer 1.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 while keeping the current sort and order, so the reply replaces
                // the list in the same order.
                page = 1;
                loadData();
            }
        });

    }

    /**
     * Both loading hooks are empty; the refresh layout's own indicators are the only progress
     * shown, and finishRequest stops them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar helper.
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


    @OnClick({R.id.iv_left, R.id.rb_sales, R.id.rb_price, R.id.rb_complex, 2131165569})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.rb_complex:
                // Each sort tab sets page to 1 first so the reply replaces the list rather than
                // appending to it.
                page = 1;
                selectTab(1);
                sort = "";
                order = "1";
                loadData();
                break;
            case R.id.rb_sales:
                page = 1;
                selectTab(2);
                sort = "";
                order = "2";
                loadData();
                break;
            case R.id.rb_price:
                // The price tab only resets page here; selectTab(3) sets sort and order and calls
                // loadData itself.
                page = 1;
                selectTab(3);
                break;

        }
    }

    /**
     * Restyles the three tabs for the chosen index: the active tab gets the primary color and an
     * underline, and the others are grey. The price tab shows a neutral sort icon unless it is the
     * one selected. Only case 3 loads data; cases 1 and 2 leave that to onViewClicked.
     */
    private void selectTab(int index) {
        switch (index) {
            case 1:
                rbComplex.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbSales.setTextColor(Color.parseColor("#BABFCD"));
                rbPrice.setTextColor(Color.parseColor("#BABFCD"));
                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.line_bottom));
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.paixu), null);
                break;
            case 2:
                rbSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComplex.setTextColor(Color.parseColor("#BABFCD"));
                rbPrice.setTextColor(Color.parseColor("#BABFCD"));
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.line_bottom));
                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.paixu), null);

                break;
            case 3:
                // 每次点击价格在两种排序方向之间切换
                if (isSort) {

                    // The price tab shows the direction arrow on the right and the underline at
                    // the bottom, so both slots are set together.
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.paixu_shang), getResources().getDrawable(R.drawable.line_bottom));
                    isSort = false;
                    sort = "1";
                    order = "3";
                    loadData();

                } else {
                    isSort = true;
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.paixu_xia), getResources().getDrawable(R.drawable.line_bottom));
                    sort = "2";
                    order = "3";
                    loadData();
                }
                // These styling steps run after either direction branch, so the price tab ends up
                // highlighted whichever way it toggled.
                rbPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComplex.setTextColor(Color.parseColor("#BABFCD"));
                rbSales.setTextColor(Color.parseColor("#BABFCD"));
                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;

        }
    }

    private void loadData() {
        // Java assertions are off unless enabled, so by default this line does not check anything
        // at run time.
        assert mPresenter != null;
        mPresenter.requestListInfo(page, sort, order, typeState);
    }

    /**
     * Stops both the refresh and load-more indicators, so one callback covers whichever gesture
     * started the request.
     */
    @Override
    public void finishRequest() {
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void requestListInfoSuccess(AllListBean allListBean) {
        List<AllListBean.DataBean> data = allListBean.getData();
        // page 1 means a refresh, a first load or a sort change, so old items are dropped. Any
        // other page adds to the end, e.g. 10 items plus a page-2 reply of 10 gives 20.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(data);
        // Recorded only after success, which is what makes the next load-more ask for page + 1.
        loadedPage = page;
        allListAdapter.notifyDataSetChanged();

    }
}

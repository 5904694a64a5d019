/*
 * Shows one tab of a coupon list, where the tab title maps to a status code sent with each
 * request. initData builds the adapter and the listeners, then loads page 1. The refresh gesture
 * reloads page 1 and load-more asks for the page after loadedPage. requestDataSuccess replaces or
 * appends rows, and finishLoading stops both indicators. Tapping a row in the "可用" tab opens the
 * store that row names.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CouponListBean;
import com.eb.ddyg.mvp.home.ui.activity.StoreDetailActivity;
import com.eb.ddyg.mvp.mine.contract.VouherListContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerVouherListComponent;
import com.eb.ddyg.mvp.mine.presenter.VouherListPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.VoucherListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VoucherListFragment extends BaseFragment<VouherListPresenter> implements VouherListContract.View {
    /**
     * Status code sent with each request: "可用" gives "1", "已使用" gives "2" and "已过期" gives "3". Any
     * other title leaves it null.
     */
    private String type;
    private List<CouponListBean.DataBean> mData;

    public static VoucherListFragment newInstance(String mTabTitle) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVouherListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vouher_list, container, false);
    }

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private VoucherListAdapter voucherListAdapter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read from the arguments that newInstance sets. A null title would make the switch throw.
        String title = getArguments().getString("title");
        switch (title){
            case "可用":
                type = "1";
                break;
            case "已使用":
                type = "2";
                break;
            case "已过期":
                type = "3";
                break;
        }
        mData = new ArrayList<>();
        // The adapter is built on the first call only, with mData and the title.
        if (voucherListAdapter == null) {
            voucherListAdapter = new VoucherListAdapter(getActivity(), mData, title);
        } else {
            voucherListAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(voucherListAdapter);
        voucherListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                final CouponListBean.DataBean bean = (CouponListBean.DataBean) data;
                // Only rows in type "1" open a store, using the row's store id and store name.
                // Taps in the other tabs do nothing.
                if (TextUtils.equals(type, "1")) {
                    StoreDetailActivity.luanch(getActivity(), bean.getSid(), bean.getStoreName());
                }
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is set past the last loaded one before the request, so
                // requestDataSuccess appends instead of clearing.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes requestDataSuccess clear the old rows.
                page = 1;
                loadData();

            }
        });

        // The first load, which is page 1 on a new fragment.
        loadData();
    }

    /**
     * The page the next request asks for, starting at 1.
     */
    private int page = 1;
    /**
     * The last page that loaded, 0 before any. If a load-more fails this stays put, so the next
     * load-more asks for the same page again.
     */
    private int loadedPage = 0;

    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestData(type, page);
    }
    @Override
    public void setData(@Nullable Object data) {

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

    }

    /**
     * Page 1 replaces the rows and later pages append. Example: with page 2 loaded, loadedPage is
     * 2, so load-more asks for page 3. If that returns 5 rows, they go below the existing ones and
     * loadedPage becomes 3.
     */
    @Override
    public void requestDataSuccess(CouponListBean couponListBean) {
        if (page==1){
            mData.clear();
        }
        mData.addAll( couponListBean.getData());
        loadedPage = page;
        // The null check covers a result that arrives when no adapter exists.
        if (voucherListAdapter != null) {
            voucherListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops both indicators, whichever gesture started the request.
     */
    @Override
    public void finishLoading() {
        srl.finishRefresh();
        srl.finishLoadMore();
    }
}

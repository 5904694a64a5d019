/*
 * Shows one tab of a rush-buy screen in one of two modes, chosen by the tab title that newInstance
 * stores. The title "抢购中" gives a list loaded once and filled by requestRushListSuccess, with
 * refresh and load-more turned off. Any other title gives a paged log list: the SmartRefreshLayout
 * gestures set page and call loadData, and requestLogListSuccess fills the list. In both modes a
 * tap on a row's state label can send a cancel through onStateClick, and finishLoading stops the
 * refresh indicators.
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
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.mine.contract.RushListContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerRushListComponent;
import com.eb.ddyg.mvp.mine.presenter.RushListPresenter;
import com.eb.ddyg.mvp.mine.ui.activity.RushDetailActivity;
import com.eb.ddyg.mvp.mine.ui.adapter.LogListAdapter;
import com.eb.ddyg.mvp.mine.ui.adapter.RushListAdapter;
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

import timber.log.Timber;

public class RushListFragment extends BaseFragment<RushListPresenter> implements RushListContract.View {
    private String title;
    /**
     * The log list's page number starts at 1. Refresh resets it to 1 and load-more sets it to the
     * page after the last one loaded. The rush-list mode never reads it.
     */
    private int page = 1;
    /**
     * Page number of the last log request that succeeded, 0 before any. Load-more asks for
     * loadedPage + 1, so after pages 1 and 2 have arrived it asks for 3. A failed request leaves
     * this unchanged, so the next load-more asks for the same page again.
     */
    private int loadedPage = 0;

    /**
     * Stores the tab title under "title". initData reads it back to pick the mode, so the fragment
     * has to be created through this method.
     */
    public static RushListFragment newInstance(String mTabTitle) {
        RushListFragment fragment = new RushListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, then injects it, which fills
        // mPresenter through the members injector.
        DaggerRushListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rush_list, container, false);
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private List<RushingListBean> mData;
    private RushListAdapter rushListAdapter;
    private List<LogListBean.DataBean> mDataLog;
    private LogListAdapter logListAdapter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() and the title are taken as non-null, and calling equals on a null title
        // would throw.
        title = getArguments().getString("title");
        Timber.e(title);
        // Only the exact title "抢购中" selects rush mode. Every other title, unknown ones included,
        // falls through to log mode.
        if (title.equals("抢购中")){
            mData = new ArrayList<>();
            assert mPresenter != null;
            mPresenter.requestRushList();
            // With both gestures off, the rush list is requested once per initData and never
            // paged.
            srl.setEnableLoadMore(false);
            srl.setEnableRefresh(false);
            // The adapter is built on the first call only, with mData, which
            // requestRushListSuccess then fills in place.
            if (rushListAdapter == null) {
                rushListAdapter = new RushListAdapter(getActivity(), mData,title);
            } else {
                rushListAdapter.notifyDataSetChanged();
            }
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(rushListAdapter);
            rushListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                    Timber.e(position+"点击");
                    final RushingListBean bean = (RushingListBean) data;
                    // The holder hands on a tap on the state label with the label as view.
                    if (view.getId() == R.id.tv_state) {
                        onStateClick((TextView) view, bean.getId());
                    } else if (title.equals("抢购中")) {
                        GoodsDetailActivity.luanch(getActivity().getApplicationContext(), bean.getGoods_id());
                    }else if (view.getId() == R.id.tv_goods_name) {
                        ArmsUtils.startActivity(new Intent(getActivity().getApplicationContext(), RushDetailActivity.class)
                                .putExtra("rushId", bean.getId()));
                    }
                }
            });
        }else {
            // Log mode turns both gestures on. Each gesture sets page and then calls loadData.
            srl.setEnableLoadMore(true);
            srl.setEnableRefresh(true);
            mDataLog = new ArrayList<>();
            if (logListAdapter == null) {
                logListAdapter = new LogListAdapter(getActivity(), mDataLog);
            } else {
                logListAdapter.notifyDataSetChanged();
            }
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(logListAdapter);
            logListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                    Timber.e(position+"点击");
                    final LogListBean.DataBean bean = (LogListBean.DataBean) data;
                    // The holder hands on taps on the state label and on the name with that label
                    // as view. A tap elsewhere on the row does nothing.
                    if (view.getId() == R.id.tv_state) {
                        onStateClick((TextView) view, bean.getId());
                    }
                    if (view.getId() == R.id.tv_goods_name) {
                        ArmsUtils.startActivity(new Intent(getActivity().getApplicationContext(), RushDetailActivity.class)
                                .putExtra("rushId", bean.getId()));
                    }
                }
            });
            srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is set past the last loaded one before the request, so
                    // requestLogListSuccess sees page > 1 and appends rows.
                    page = loadedPage + 1;
                    loadData();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Going back to page 1 makes the next success clear the old rows before adding
                    // the new ones.
                    page = 1;
                    loadData();
                }
            });
            // The first load uses the current page, which is 1 on a new fragment.
            loadData();
        }
    }

    /**
     * A tap on a row's state label. Only the exact label "取消抢购" (after trimming) sends a cancel.
     * Any other state text makes the tap do nothing.
     */
    private void onStateClick(TextView tvState, String id) {
        Timber.e(tvState.getText().toString());
        String etCode = tvState.getText().toString().trim();
        if (TextUtils.equals(etCode, "取消抢购")) {
            assert mPresenter != null;
            // Passes the row id and the tab title to the presenter. Nothing on screen changes
            // here.
            mPresenter.requestCancelRush(id, title);
        }
    }

    /**
     * Asks the presenter for the current page of the log list. The rows arrive in
     * requestLogListSuccess, and finishLoading is the view hook that stops the indicators.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestLogList(page);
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
     * Replaces the whole rush list in place, so the adapter that holds mData shows the new rows
     * after the notify. The null check covers a result that arrives before any adapter exists.
     */
    @Override
    public void requestRushListSuccess(List<RushingListBean> rushingListBeans) {
        mData.clear();
        mData.addAll(rushingListBeans);
        if (rushListAdapter!=null){
            rushListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops both indicators, because the call does not say which gesture started the request.
     */
    @Override
    public void finishLoading() {
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    /**
     * Page 1 replaces the rows and any later page appends. Example: page 1 gives 10 rows, then
     * load-more asks for page 2, which gives 8 more. The list now holds 18 rows and loadedPage
     * becomes 2.
     */
    @Override
    public void requestLogListSuccess(LogListBean logListBean) {
        if (page == 1) {
            mDataLog.clear();
        }
        mDataLog.addAll(logListBean.getData());
        loadedPage = page;
        if (logListAdapter!=null){
            logListAdapter.notifyDataSetChanged();
        }
    }
}

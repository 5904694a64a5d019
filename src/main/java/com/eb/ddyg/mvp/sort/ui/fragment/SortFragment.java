/*
 * Shows a two-level category browser: a left list of categories and a three-column grid holding
 * the children of the selected one. lazyLoadData calls requestCate with flag true and "0".
 * requestCateSuccess, called back with that flag, fills the left list, selects its first entry and
 * at once requests that entry's children with flag false, and that result replaces the grid.
 * Tapping a left row repeats the child request for that row; tapping a grid cell opens
 * SearchResultActivity. The fragment edits the lists in place and then notifies the adapters.
 */
package com.eb.ddyg.mvp.sort.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.eb.ddyg.mvp.sort.contract.SortContract;
import com.eb.ddyg.mvp.sort.di.component.DaggerSortComponent;
import com.eb.ddyg.mvp.sort.presenter.SortPresenter;
import com.eb.ddyg.mvp.sort.ui.activity.SearchActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchResultActivity;
import com.eb.ddyg.mvp.sort.ui.adapter.SortLefterAdapter;
import com.eb.ddyg.mvp.sort.ui.adapter.SortRightAdapter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SortFragment extends BaseLazyLoadFragment<SortPresenter> implements SortContract.View {



    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rlv_left)
    RecyclerView rlvLeft;
    @BindView(R.id.rlv_right)
    RecyclerView rlvRight;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    Unbinder unbinder;

    /**
     * Categories for the left list; the entry whose select flag is set is the one painted as
     * current.
     */
    private List<SortLefterBean.CateBean> mLefterData;
    /**
     * Children of the selected left category, replaced in full on each flag-false result.
     */
    private List<SortLefterBean.CateBean> mRightData;
    private SweetAlertDialog loadingDialog;
    /**
     * Gates the loading dialog. It starts true so the first loads show the dialog; a pull refresh
     * sets it false, and nothing here sets it back.
     */
    private boolean isLoading=true;

    public SortFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with this fragment as the contract view; every later requestCate
        // call depends on it.
        DaggerSortComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort, container, false);
    }

    private SortLefterAdapter sortLefterAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the flag before the reload stops showLoading from opening the dialog
                // during and after this refresh.
                isLoading=false;
                assert mPresenter != null;
                mPresenter.requestCate(true,"0");
            }
        });
        Timber.e(">>initData");
        mLefterData = new ArrayList<>();
        rlvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only on the first call; on later calls the existing one is
        // notified and attached again.
        if (sortLefterAdapter==null){
            sortLefterAdapter = new SortLefterAdapter(getActivity(), mLefterData);
        }else {
            sortLefterAdapter.notifyDataSetChanged();
        }
        rlvLeft.setAdapter(sortLefterAdapter);
        sortLefterAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Exclusive selection: with 4 categories and a tap at position 2, items 0, 1 and 3
                // get false and item 2 gets true, so only row 2 is painted white.
                for (int i = 0; i < mLefterData.size(); i++) {
                    SortLefterBean.CateBean sortLefterBean=mLefterData.get(i);
                    if (i==position){
                        sortLefterBean.setSelect(true);
                    }else {
                        sortLefterBean.setSelect(false);
                    }
                }
                sortLefterAdapter.notifyDataSetChanged();
                SortLefterBean.CateBean bean= (SortLefterBean.CateBean) data;
                assert mPresenter != null;
                // Flag false sends the answer to the grid; the id is turned into a string, so id
                // 15 is sent as "15".
                mPresenter.requestCate(false,bean.getId()+"");
            }
        });

        mRightData = new ArrayList<>();
        rlvRight.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        if (sortRightAdapter==null){
            sortRightAdapter = new SortRightAdapter(mRightData,getActivity());
        }else {
            sortRightAdapter.notifyDataSetChanged();
        }
        rlvRight.setAdapter(sortRightAdapter);
        sortRightAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                SortLefterBean.CateBean bean= (SortLefterBean.CateBean) data;
                Intent intent=new Intent(getActivity(),SearchResultActivity.class);
                // The extras carry the category id, a false type flag and the category name as the
                // title.
                intent.putExtra("cateId",bean.getId());
                intent.putExtra("type",false);
                intent.putExtra("title",bean.getName());
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // One dialog instance is reused and shown only if it is not already up, so a repeated
        // showLoading does not stack dialogs.
        if (isLoading){
            if (loadingDialog == null) {
                loadingDialog = new SweetAlertDialog(getActivity());
            }
            if (!loadingDialog.isShowing()) loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Before the first showLoading there is no dialog, and this call does nothing.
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

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        ArmsUtils.startActivity(SearchActivity.class);
    }

    private SortRightAdapter sortRightAdapter;

    @Override
    protected void lazyLoadData() {
        Timber.e(">>lazyLoadData");
        assert mPresenter != null;
        // Starts the load chain from the lazy-load hook rather than from initData.
        mPresenter.requestCate(true,"0");
    }

    @Override
    public void requestCateSuccess(boolean flag, List<SortLefterBean.CateBean> sortLefterBean) {
        // The flag tells which request this answers: true for the category list, false for one
        // category's children.
        if (flag){
            mLefterData.clear();
            mLefterData.addAll(sortLefterBean);
            // On an empty list nothing is selected and no child request is sent, so the grid keeps
            // its old contents.
            if (!mLefterData.isEmpty()){
                // Selecting the first category and requesting its children fills the grid without
                // a tap.
                mLefterData.get(0).setSelect(true);
                assert mPresenter != null;
                mPresenter.requestCate(false,mLefterData.get(0).getId()+"");
            }
            if (sortLefterAdapter!=null){
                sortLefterAdapter.notifyDataSetChanged();
            }
        }else {
            mRightData.clear();
            mRightData.addAll(sortLefterBean);
            if (sortRightAdapter!=null){
                sortRightAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh header animation started by a pull refresh.
        srl.finishRefresh();
    }
}

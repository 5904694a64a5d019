/*
 * Paged address list with pull-to-refresh, opened either to browse or, with the "select_address"
 * extra true, to pick an address. initData wires the adapter over mData, the item clicks and the
 * refresh/load-more listener, then requests page 1. requestAddressListSuccess clears mData only
 * for page 1, appends that page's entries and records the page in loadedPage; finishLoading ends
 * both refresh indicators. An event tagged "refresh_address_list" re-runs the refresh path, so the
 * list reloads from the first page.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.mvp.mine.contract.AddressContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerAddressComponent;
import com.eb.ddyg.mvp.mine.presenter.AddressPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.AddressListAdapter;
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
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 常驻地址
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private List<AddressListBean.ListBean.DataBean> mData;
    private AddressListAdapter addressListAdapter;
    /**
     * Page numbers start at 1. A refresh resets the page to 1, and load more sets it to the page
     * after the last one that loaded before requesting.
     */
    private int page=1;
    /**
     * Last page whose results reached requestAddressListSuccess. Load more asks for loadedPage + 1
     * rather than page + 1, so a failed request is asked for again. E.g. with pages 1 and 2
     * loaded, load more asks for 3; if that fails, the next load more asks for 3 again.
     */
    private int loadedPage=0;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("常驻地址");
        // Chooses the item-click behaviour below: true sends the tapped address back and closes,
        // false opens it for editing.
        boolean select_address = getIntent().getBooleanExtra("select_address", false);
        // mData is the list handed to AddressListAdapter, and the same list that
        // requestAddressListSuccess clears and appends to.
        mData = new ArrayList<>();
        if (addressListAdapter==null){
            addressListAdapter = new AddressListAdapter(mData);
        }else {
            addressListAdapter.notifyDataSetChanged();
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);//添加分割线
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_f5));
        rlvList.addItemDecoration(dividerItemDecoration);
        rlvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rlvList.setAdapter(addressListAdapter);

        addressListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                AddressListBean.ListBean.DataBean data1 = (AddressListBean.ListBean.DataBean) data;
                Timber.e("点击》》"+position);
                if (select_address){
                    // Posts the chosen DataBean to subscribers of "select_address" and closes this
                    // screen, ending the pick.
                    EventBus.getDefault().post(data1, "select_address");
                    killMyself();
                }else {
                    Intent intent = new Intent(AddressActivity.this, AddressEditActivity.class);
                    intent.putExtra("type", "编辑地址");
                    // The edit screen receives the address id. The add button below passes no id
                    // and a different "type".
                    intent.putExtra("addressId", data1.getId());
                    ArmsUtils.startActivity(AddressActivity.this,intent);
                }

            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = loadedPage + 1;
                mPresenter.requestAddressList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                mPresenter.requestAddressList(page);
            }
        });
        // First load. page is still 1 here, so the success handler clears mData before adding.
        mPresenter.requestAddressList(page);
    }

    @Subscriber(tag = "refresh_address_list")
    public void refrshAddressList(boolean refresh) {
        // autoRefresh starts the layout's refresh, which runs onRefresh above and reloads from
        // page 1; false is ignored.
        if (refresh)
            srl.autoRefresh();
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


    @OnClick({R.id.iv_left, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("type", "添加地址");
                ArmsUtils.startActivity(this,intent);
                break;
        }
    }

    @Override
    public void requestAddressListSuccess(AddressListBean addressListBean) {
        // Only page 1 replaces the list; later pages append. A successful refresh therefore drops
        // all earlier pages.
        if (page==1)
            mData.clear();

        mData.addAll(addressListBean.getList().getData());
        // Updated only on success, which lets onLoadMore ask for the same page again after a
        // failure.
        loadedPage = page;
        if (addressListAdapter!=null)
            addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both indicators are ended because this callback does not know whether a refresh or a
        // load more started the request.
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}

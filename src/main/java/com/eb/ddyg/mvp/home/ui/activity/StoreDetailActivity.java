/*
 * Shows a store's header and a paged two-column grid of its goods, with a follow button and three
 * sort tabs. initData reads the store id and name from the intent that luanch builds and asks the
 * presenter for store info; requestStoreInfoSuccess fills the header and then starts the first
 * goods load. Every goods request goes through loadData with the shared page, sort and order
 * fields, and requestStoreGoodsInfoSuccess replaces the list for page 1 and appends any other
 * page. finishRequest stops both the refresh and the load-more indicator, whichever one was
 * running.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.content.Context;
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
import com.eb.ddyg.bean.StoreDetailInfoBean;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.eb.ddyg.mvp.home.contract.StoreDetailContract;
import com.eb.ddyg.mvp.home.di.component.DaggerStoreDetailComponent;
import com.eb.ddyg.mvp.home.presenter.StoreDetailPresenter;
import com.eb.ddyg.mvp.home.ui.adapter.GridSectionAverageGapItemDecoration;
import com.eb.ddyg.mvp.home.ui.adapter.StoreDetailAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 店铺详情
 */
public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter> implements StoreDetailContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.rb_sales)
    TextView rbSales;
    @BindView(R.id.rb_complex)
    TextView rbComplex;
    @BindView(R.id.rb_price)
    TextView rbPrice;
    @BindView(R.id.rg_manager)
    LinearLayout rgManager;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private StoreDetailAdapter storeDetailAdapter;
    private List<StoreGoodsBean.ListBean.DataBean> mData;
    /**
     * Price direction toggle: true means the next price tap sends sort "1", false means it sends
     * sort "2". Other tabs do not reset it.
     */
    private boolean isSort = true;
    /**
     * The page the next request asks for. loadedPage below is the last page whose result arrived;
     * only a successful response advances it, so a failed load-more is retried with the same page
     * number.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * Sort parameters sent with every goods request; the defaults are the same values the complex
     * tab sets, an empty sort with order "1".
     */
    private String sort = "";
    private String order = "1";
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_goods_num)
    TextView tvStoreGoodsNum;
    @BindView(R.id.tv_store_follows_num)
    TextView tvStoreFollowsNum;
    @BindView(R.id.tv_store_state)
    TextView tvStoreState;
    private String sId;
    private ImageLoader imageLoader;
    /**
     * Local follow state, first set from is_follow and then flipped by each successful follow
     * request.
     */
    private boolean isAttention;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Starts this screen with the two extras initData reads; the keys must match there, or
     * getStringExtra returns null for the store id.
     */
    public static void luanch(Context context, String id,String name){
        ArmsUtils.startActivity(new Intent(context,StoreDetailActivity.class)
                .putExtra("storeId",id)
                .putExtra("storeName",name));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);

        sId = getIntent().getStringExtra("storeId");
        String storeName = getIntent().getStringExtra("storeName");
        tvTitle.setText(storeName);

        imageLoader = ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader();

        mData = new ArrayList<>();

        if (storeDetailAdapter == null) {
            storeDetailAdapter = new StoreDetailAdapter(this,mData);
        } else {
            storeDetailAdapter.notifyDataSetChanged();
        }

        rlvList.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 10, 20, 15));
        rlvList.setLayoutManager(new GridLayoutManager(this, 2));
        rlvList.setAdapter(storeDetailAdapter);

        storeDetailAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The adapter hands back the clicked goods item, which is cast to its bean type so
                // its detail page can be opened by id.
                StoreGoodsBean.ListBean.DataBean bean= (StoreGoodsBean.ListBean.DataBean) data;

                GoodsDetailActivity.luanch(getApplicationContext(),bean.getId());
            }
        });

        assert mPresenter != null;
        // Only store info is requested here; the first goods load is started from
        // requestStoreInfoSuccess, so it waits for the header response.
        mPresenter.requestStoreInfo(sId);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the page after the last one loaded, which is then appended.
                // Refresh goes back to page 1, which replaces the list.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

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

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void requestStoreInfoSuccess(StoreDetailInfoBean storeDetailInfoBean) {
        String image = storeDetailInfoBean.getList().getImage();
        imageLoader.loadImage(getApplicationContext(), ImageConfigImpl
                .builder()
                .url(image)
                .imageView(ivStore)
                .errorPic(R.drawable.img_defaultimg)
                .build());

        tvStoreName.setText(storeDetailInfoBean.getList().getName());
        tvStoreGoodsNum.setText("商品数量:"+storeDetailInfoBean.getList().getGoodsCount());
        tvStoreFollowsNum.setText("关注数量:"+storeDetailInfoBean.getList().getFollow());

        // Only the value 1 counts as followed; any other value gets the unfollowed style and text.
        int is_follow = storeDetailInfoBean.getList().getIs_follow();

        if (is_follow==1){
            isAttention=true;
            tvStoreState.setBackgroundResource(R.drawable.btn_cc_bg);
            tvStoreState.setText("已关注");
        } else {
            isAttention=false;
            tvStoreState.setBackgroundResource(R.drawable.btn_bg);
            tvStoreState.setText("关注");
        }

        loadData();
    }

    @Override
    public void requestStoreGoodsInfoSuccess(StoreGoodsBean storeGoodsBean) {
        // Page 1 drops the old items, so a refresh or a tab switch shows only fresh results; any
        // other page is appended. Example: loading page 1 and then page 2 leaves the page 1 items
        // followed by the page 2 items, and loadedPage becomes 2.
        List<StoreGoodsBean.ListBean.DataBean> data = storeGoodsBean.getList().getData();
        if (page==1){
            mData.clear();
        }
        mData.addAll(data);
        loadedPage = page;
        storeDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRequest() {
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void requestAttentionSuccess() {
        // The response is not read; the local state is flipped, so followed becomes unfollowed
        // with the plain style, and the reverse.
        if (isAttention){
             isAttention=false;
            tvStoreState.setBackgroundResource(R.drawable.btn_bg);
            tvStoreState.setText("关注");
        } else {
            isAttention=true;
            tvStoreState.setBackgroundResource(R.drawable.btn_cc_bg);
            tvStoreState.setText("已关注");
        }
    }

    /**
     * Each tab resets page to 1 so the new ordering replaces the list. Sales and complex set their
     * sort fields and then load. The price tab leaves both to selectTab(3), which flips the
     * direction and loads, so page must already be 1 before that call.
     */
    @OnClick({R.id.iv_left, R.id.rb_sales, R.id.rb_complex, R.id.rb_price,R.id.tv_store_state, 2131165569})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.rb_sales:
                // selectTab(2) only restyles the tabs, so it can run before the sort fields
                // change.
                selectTab(2);
                sort = "";
                order = "2";
                page = 1;
                loadData();
                break;
            case R.id.rb_complex:
                page = 1;
                selectTab(1);
                sort = "";
                order = "1";
                loadData();
                break;
            case R.id.rb_price:
                page = 1;
                selectTab(3);
                break;
            case R.id.tv_store_state:

                // Following and unfollowing use the same request; requestAttentionSuccess picks
                // the new look from isAttention.
                mPresenter.requestAttention(sId);

                break;
        }
    }

    /**
     * Restyles the three tabs so the chosen one gets the primary color and a bottom line while the
     * other two are grey. Cases 1 and 2 only restyle; case 3 also sets the sort fields and loads.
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
                // Alternates on each price tap, starting from sort "1": three taps in a row send
                // sort 1, 2, 1, each with order "3". Switching to another tab and back continues
                // the alternation rather than restarting it.
                if (isSort) {
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.paixu_shang),
                            getResources().getDrawable(R.drawable.line_bottom));
                    isSort = false;
                    sort = "1";
                    order = "3";
                    loadData();
                } else {
                    isSort = true;
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.paixu_xia),
                            getResources().getDrawable(R.drawable.line_bottom));
                    sort = "2";
                    order = "3";
                    loadData();
                }
                rbPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComplex.setTextColor(Color.parseColor("#BABFCD"));
                rbSales.setTextColor(Color.parseColor("#BABFCD"));

                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    /**
     * Single entry point for goods requests, using the current page, sort and order fields, so
     * callers set those before calling.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestStoreGoodsInfo(sId,page,sort,order);
    }

    /**
     * Closes this screen when a "jump_car" event arrives; the int value is not used.
     */
    @Subscriber(tag = "jump_car")
    public void jumpCar(int type) {
        killMyself();
    }
}

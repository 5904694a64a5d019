/*
 * Shows the user's collected goods and collected shops in one RecyclerView under two tabs, with
 * SmartRefreshLayout paging and an edit mode for deleting several items at once. A tab click marks
 * the active tab, builds or reuses its adapter, installs a refresh listener bound to type code "1"
 * (goods) or "2" (shops) and asks the presenter for page 1. The presenter answers through
 * loadGoodsDataSuccess, finishSuccess and requestDelSuccess. The right header label, 管理 or 完成,
 * holds the edit state; tab switching, the manage toggle and a text watcher that turns pull
 * gestures on or off all read it. The page counters are shared by both tabs.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.CollectListBean;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.home.ui.activity.StoreDetailActivity;
import com.eb.ddyg.mvp.mine.contract.CollectContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerCollectComponent;
import com.eb.ddyg.mvp.mine.presenter.CollectPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.CollectGoodLlistAdapter;
import com.eb.ddyg.mvp.mine.ui.adapter.CollectShopListAdapter;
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

/**
 * 收藏
 */

public class CollectActivity extends BaseActivity<CollectPresenter> implements CollectContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.cl_all_delete)
    RelativeLayout clAllDelete;
    /**
     * isGoods and isShop mark the active tab; clickedGoods and clickedShop set them together, and
     * delete, select-all and the manage button read them to pick an adapter.
     */
    private boolean isGoods = false;
    private boolean isShop = false;
    private CollectGoodLlistAdapter goodsAdapter;
    private CollectShopListAdapter shopAdapter;
    /**
     * page is the page being requested; loadedPage is the last page whose response was applied,
     * and both tabs share them. Example: after pages 1 and 2 arrive, loadedPage is 2, so load-more
     * asks for 3; a failed request leaves loadedPage at 2, so the next pull asks for 3 again.
     */
    private int page = 1;
    private int loadedPage = 0;
    private List<CollectListBean.ListBean.DataBean> shopsData;
    private List<CollectListBean.ListBean.DataBean> goodsData;
    /**
     * Per-tab edit flags; while true, item taps toggle selection instead of opening a detail
     * screen.
     */
    private boolean isGoodsShow = false;
    private boolean isShopShow = false;
    /**
     * Rebuilt from the selected items on each delete and joined into the comma-separated id
     * string, e.g. ids 3 and 7 become "3,7".
     */
    private List<String> mGoodsIds;
    private List<String> mShopIds;
    private boolean allGoodsSelect;
    private boolean allShopSelect;
    /**
     * Set in initData so that the startup shop-type response only updates the shop tab count; its
     * items are dropped and the flag is cleared.
     */
    private boolean isFirst = false;

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter used
     * through mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        // Clears the right view's drawables so it shows only its text label.
        ivRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        ivRight.setText("管理");
        tvTitle.setText("我的收藏");
        // The watcher is registered before any label change, so every later switch between 管理 and
        // 完成 reaches it.
        ivRight.addTextChangedListener(myTextChanged);
        mGoodsIds = new ArrayList<>();
        mShopIds = new ArrayList<>();
        // Selects the goods tab and requests goods page 1; the type "2" request below only fills
        // the shop count, because isFirst is set first.
        clickedGoods();
        isFirst = true;
        page = 1;
        assert mPresenter != null;
        mPresenter.loadGoodsData("2", page);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before showing the snackbar.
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


    @OnClick({R.id.iv_left, R.id.tv_goods, R.id.tv_shop, R.id.iv_right, R.id.cb_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as repeated are dropped.
        if (ClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_goods:
                // Both tab switches restart at page 1, so the new tab's list is replaced rather
                // than appended.
                page = 1;
                clickedGoods();
                break;
            case R.id.tv_shop:
                page = 1;
                clickedShop();
                break;
            case R.id.iv_right:
                onRightViewClicked();
                break;
            case R.id.cb_all:
                allSelect();
                break;
            case R.id.tv_delete:
                deleteNum();
                break;
        }
    }

    /**
     * Collects the selected ids of the active tab, removes those items from the adapter list at
     * once, then sends one delete request with type "1" for goods or "2" for shops.
     */
    private void deleteNum() {
        mGoodsIds.clear();
        mShopIds.clear();
        if (isGoods) {
            for (int i = 0; i < goodsAdapter.getInfos().size(); i++) {
                if (goodsAdapter.getInfos().get(i).isSelect()) {
                    mGoodsIds.add(goodsAdapter.getInfos().get(i).getId());
                    // Removing shifts later items down one index, so i steps back to check the
                    // item now at i. Example: [A*, B*, C] removes A at 0, then B at 0, and keeps
                    // C.
                    goodsAdapter.getInfos().remove(i);
                    i--;
                }
            }
            // When nothing is left, the screen leaves edit mode; setting the label to 管理 also
            // turns pull gestures back on through the text watcher.
            if (goodsAdapter.getInfos().isEmpty()) {
                clAllDelete.setVisibility(View.GONE);
                cbAll.setChecked(false);
                ivRight.setText("管理");
                isGoodsShow = false;
                goodsAdapter.setShow(false);
            }
            delData(TextUtils.join(",", mGoodsIds), "1");
        } else {
            for (int i = 0; i < shopAdapter.getInfos().size(); i++) {
                if (shopAdapter.getInfos().get(i).isSelect()) {
                    mShopIds.add(shopAdapter.getInfos().get(i).getId());
                    shopAdapter.getInfos().remove(i);
                    i--;
                }
            }
            if (shopAdapter.getInfos().isEmpty()) {
                clAllDelete.setVisibility(View.GONE);
                cbAll.setChecked(false);
                ivRight.setText("管理");
                isShopShow = false;
                shopAdapter.setShow(false);
            }
            delData(TextUtils.join(",", mShopIds), "2");
        }
    }

    private void delData(String id, String type) {
        assert mPresenter != null;
        mPresenter.requestDel(id, type);
    }

    private void allSelect() {
        // The checkbox has already toggled when the click arrives, so isChecked is the new state,
        // applied to every item of the active tab.
        if (cbAll.isChecked()) {
            if (isGoods) {
                goodsAdapter.setAllSelect(true);
            } else {
                shopAdapter.setAllSelect(true);
            }
        } else {
            if (isGoods) {
                goodsAdapter.setAllSelect(false);
            } else {
                shopAdapter.setAllSelect(false);
            }
        }
    }

    private void onRightViewClicked() {
        // Edit mode is refused while the active tab's list is empty.
        if (isGoods && goodsData.isEmpty()) {
            showMessage("暂无数据");
        } else if (isShop && shopsData.isEmpty()) {
            showMessage("暂无数据");
        } else {
            // Select-all is cleared on every toggle of edit mode.
            cbAll.setChecked(false);
            // The label itself holds the edit state: 管理 means browsing, 完成 means editing.
            if (TextUtils.equals(ivRight.getText().toString(), "管理")) {
                clAllDelete.setVisibility(View.VISIBLE);
                ivRight.setText("完成");
                if (isGoods) {
                    isGoodsShow = true;
                    goodsAdapter.setShow(true);
                } else {
                    isShopShow = true;
                    shopAdapter.setShow(true);
                }
            } else {
                clAllDelete.setVisibility(View.GONE);
                ivRight.setText("管理");
                if (isGoods) {
                    isGoodsShow = false;
                    goodsAdapter.setShow(false);
                } else {
                    isShopShow = false;
                    shopAdapter.setShow(false);
                }
                // Leaving edit mode reloads page 1 through the refresh listener; the label is
                // reset first, so the watcher has already turned refresh back on.
                srl.autoRefresh();
            }
        }

    }


    private void clickedGoods() {
        // Tab switching is refused while editing, so one tab's selections never carry into the
        // other.
        if (TextUtils.equals(ivRight.getText().toString(), "完成")) {
            showMessage("处于编辑状态");
        } else {
            isGoods = true;
            isShop = false;
            // The active tab gets the red underline and primary color, the other the white
            // underline and grey text.
            Drawable drawable = getResources().getDrawable(R.drawable.bg_bottom_red_line);
            tvGoods.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            Drawable draw = getResources().getDrawable(R.drawable.bg_bottom_whit_line);
            tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, draw);

            tvGoods.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvShop.setTextColor(Color.parseColor("#BABFCD"));
            initGoodsAdapter();
            loadGoodsData("1");
        }
    }

    private void loadGoodsData(String type) {
        // The listener is replaced on each tab switch and captures type, so pull-to-refresh and
        // load-more fetch the tab chosen last. Refresh resets to page 1; load-more asks for the
        // page after loadedPage.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = loadedPage + 1;
                assert mPresenter != null;
                mPresenter.loadGoodsData(type, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                assert mPresenter != null;
                mPresenter.loadGoodsData(type, page);
            }
        });
        assert mPresenter != null;
        // Immediate request with the current page, which every caller has set to 1.
        mPresenter.loadGoodsData(type, page);
    }

    private void initGoodsAdapter() {
        // The adapter keeps the list it was built with, so that one list is kept for every switch.
        if (goodsData == null) goodsData = new ArrayList<>();
        if (goodsAdapter == null) {
            goodsAdapter = new CollectGoodLlistAdapter(this, goodsData);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
        // The layout manager and click listener are set again on every switch because the shop
        // adapter shares this RecyclerView.
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                CollectListBean.ListBean.DataBean bean = goodsAdapter.getInfos().get(position);
                // In edit mode a tap flips the item's selection and rechecks whether all items are
                // selected, stopping at the first unselected one; with 3 items and 2 selected the
                // result is false and select-all is unchecked.
                if (isGoodsShow) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                    }
                    for (int i = 0; i < goodsAdapter.getInfos().size(); i++) {
                        if (goodsAdapter.getInfos().get(i).isSelect()) {
                            allGoodsSelect = true;
                        } else {
                            allGoodsSelect = false;
                            break;
                        }
                    }
                    cbAll.setChecked(allGoodsSelect);
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode a tap opens the goods detail for the item's gid.
                    GoodsDetailActivity.luanch(CollectActivity.this, bean.getGid());
                }
            }
        });
    }

    private void clickedShop() {
        if (TextUtils.equals(ivRight.getText().toString(), "完成")) {
            showMessage("处于编辑状态");
            // While editing, the refresh and load-more gestures are turned off as well.
            srl.setEnableRefresh(false);
            srl.setEnableLoadMore(false);
        } else {
            // Pull gestures are turned back on before the shop tab loads.
            srl.setEnableRefresh(true);
            srl.setEnableLoadMore(true);
            isGoods = false;
            isShop = true;
            Drawable drawable = getResources().getDrawable(R.drawable.bg_bottom_red_line);
            tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            Drawable draw = getResources().getDrawable(R.drawable.bg_bottom_whit_line);
            tvGoods.setCompoundDrawablesWithIntrinsicBounds(null, null, null, draw);

            tvShop.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvGoods.setTextColor(Color.parseColor("#BABFCD"));
            initShopData();
            loadGoodsData("2");
        }

    }

    private void initShopData() {
        if (shopsData == null) shopsData = new ArrayList<>();
        if (shopAdapter == null) {
            shopAdapter = new CollectShopListAdapter(this, shopsData);
        } else {
            shopAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                CollectListBean.ListBean.DataBean bean = shopAdapter.getInfos().get(position);
                // Same selection toggle and all-selected check as the goods tab, using the shop
                // flags.
                if (isShopShow) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                    }
                    for (int i = 0; i < shopAdapter.getInfos().size(); i++) {
                        if (shopAdapter.getInfos().get(i).isSelect()) {
                            allShopSelect = true;
                        } else {
                            allShopSelect = false;
                            break;
                        }
                    }
                    cbAll.setChecked(allShopSelect);
                    shopAdapter.notifyDataSetChanged();
                } else {
                    // Opens the store detail, passing the store id and the store name as the
                    // storeId and storeName extras.
                    ArmsUtils.startActivity(new Intent(CollectActivity.this, StoreDetailActivity.class)
                            .putExtra("storeId", bean.getSid())
                            .putExtra("storeName", bean.getStore().getName()));
                }
            }
        });
    }


    @Override
    public void loadGoodsDataSuccess(CollectListBean collectListBean, String type) {
        // Type "1" is goods and any other type is shops; the tab label shows the server total, and
        // page 1 replaces the list while later pages append.
        if (TextUtils.equals("1", type)) {
            tvGoods.setText("商品(" + collectListBean.getList().getTotal() + ")");
            if (page == 1) {
                goodsData.clear();
            }
            goodsData.addAll(collectListBean.getList().getData());
            // Set only on success, so load-more continues from the last page applied.
            loadedPage = page;
            // The adapter may not exist yet if its tab has not been opened.
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            tvShop.setText("店铺(" + collectListBean.getList().getTotal() + ")");
            if (isFirst) {
                isFirst = false;
            } else {
                if (page == 1) {
                    shopsData.clear();
                }
                shopsData.addAll(collectListBean.getList().getData());
                loadedPage = page;
                if (shopAdapter != null) {
                    shopAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void finishSuccess() {
        // Both indicators are ended because either gesture may have started the request.
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void requestDelSuccess(String type) {
        // Posts true under the tag refresh_mine_data so its subscribers can reload, then the
        // active list reloads from page 1.
        EventBus.getDefault().post(true, "refresh_mine_data");
        switch (type) {
            case "1":
                if (goodsAdapter != null) {
                    goodsAdapter.notifyDataSetChanged();
                }
                srl.autoRefresh();
                break;
            case "2":
                if (shopAdapter != null) {
                    shopAdapter.notifyDataSetChanged();
                }
                srl.autoRefresh();
                break;
        }
    }

    /**
     * The right label drives the pull gestures: 完成 (editing) turns off refresh and load-more so
     * the list is not reloaded under the user's selections; any other text turns both back on.
     */
    private TextWatcher myTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.equals(s.toString(), "完成")) {
                srl.setEnableLoadMore(false);
                srl.setEnableRefresh(false);
            } else {
                srl.setEnableLoadMore(true);
                srl.setEnableRefresh(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, and the field is nulled so a second call skips the
        // removal.
        if (myTextChanged != null) {
            ivRight.removeTextChangedListener(myTextChanged);
            myTextChanged = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows product search results in a two-column grid, either for a typed keyword or for a category,
 * depending on the intent's "type" extra. Paging and sorting state live in fields: page is the
 * page to request, loadedPage is the last page that loaded, and sort and order pick the ranking.
 * Typing a search, switching a tab, pull-to-refresh and load-more all set these fields and call
 * loadData, which passes them to the presenter. The presenter then calls requestSearchSuccess to
 * replace or append items, and finishRefresh to stop the refresh indicators.
 */
package com.eb.ddyg.mvp.sort.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.home.ui.adapter.GridSectionAverageGapItemDecoration;
import com.eb.ddyg.mvp.sort.contract.SearchResultContract;
import com.eb.ddyg.mvp.sort.di.component.DaggerSearchResultComponent;
import com.eb.ddyg.mvp.sort.presenter.SearchResultPresenter;
import com.eb.ddyg.mvp.sort.ui.adapter.SearchResultAdapter;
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

import timber.log.Timber;

public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.rb_complex)
    TextView rbComplex;
    @BindView(R.id.rb_sales)
    TextView rbSales;
    @BindView(R.id.rb_price)
    TextView rbPrice;
    @BindView(R.id.rg_manager)
    LinearLayout rgManager;
    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    private SearchResultAdapter searchResultAdapter;
    private List<SearchResultBean.DataBean> mData;
    /**
     * Which direction the next price tap will use: true gives sort "1" and false gives sort "2".
     * It is not reset when another tab is picked.
     */
    private boolean isSort = true;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;


    /**
     * The page sent with the next request; it is set to 1 by selectTab and by pull-to-refresh.
     */
    private int page = 1;
    /**
     * Changes only after a successful response, so load-more counts from the last page that
     * actually arrived.
     */
    private int loadedPage = 0;
    /**
     * Empty in keyword mode and the intent's category id in category mode; it is sent with every
     * request.
     */
    private String cate = "";
    private String sort = "";
    private String order = "1";//1默认排序；2销量排序；3价格排序
    private SweetAlertDialog loadingDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        // A missing extra counts as false, so the screen falls back to category mode.
        boolean type = getIntent().getBooleanExtra("type", false);
        if (type) {
            tvTitle.setText("搜索页面");
            llSearch.setVisibility(View.VISIBLE);
            String key = getIntent().getStringExtra("key");
            et_key.setText(key);
            // Keyword mode searches across all categories, so no category id is sent.
            cate = "";
        } else {
            et_key.setText("");
            llSearch.setVisibility(View.GONE);
            // Category mode leaves the keyword field empty, so loadData sends an empty keyword
            // with this category id.
            cate = getIntent().getStringExtra("cateId");
            String titleName = getIntent().getStringExtra("title");
            tvTitle.setText(titleName);
        }

        /**
         * 搜索框的监听事件
         */
        et_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        // A new keyword resets to the default tab and page 1 before searching.
                        selectTab(1);
                        sort = "";
                        order = "1";
                        loadData();
                    } else {
                        showMessage("请输入搜索关键字");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mData = new ArrayList<>();
        // On this first run the adapter is always created here, because the field starts out null.
        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(this, mData);
        } else {
            searchResultAdapter.notifyDataSetChanged();
        }
        rlvList.addItemDecoration(new GridSectionAverageGapItemDecoration(10f, 10f, 20, 15));
        rlvList.setLayoutManager(new GridLayoutManager(this, 2));
        rlvList.setAdapter(searchResultAdapter);

        /**
         * 点击事件的监听
         */
        searchResultAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The adapter hands back its item as an Object; it is one of the DataBean entries
                // from mData.
                SearchResultBean.DataBean bean = (SearchResultBean.DataBean) data;
                Intent intent = new Intent(SearchResultActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", bean.getId());
                intent.putExtra("type", "普通商品");
                ArmsUtils.startActivity(intent);
            }
        });

        // The first load uses page 1 and the default order "1".
        loadData();

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If loadedPage is 2, this asks for page 3; if that request fails, loadedPage
                // stays 2, so the next load-more asks for page 3 again.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing restarts at page 1, so the success handler replaces the list instead
                // of appending.
                page = 1;
                loadData();
            }
        });

    }

    /**
     * Reads the keyword from the field on every call, so an edited but unsubmitted keyword is also
     * used by tab, refresh and load-more requests.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestSearch(et_key.getText().toString().trim(), cate, page, sort, order);
    }


    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if(loadingDialog!=null){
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


    @OnClick({R.id.iv_left, R.id.rb_complex, R.id.rb_sales, R.id.rb_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.rb_complex:
                Timber.e(rbComplex.getText().toString());
                // The default and sales tabs set sort and order themselves and then load;
                // selectTab has already reset page to 1.
                selectTab(1);
                sort = "";
                order = "1";
                loadData();
                break;
            case R.id.rb_sales:
                Timber.e(rbSales.getText().toString());
                selectTab(2);
                sort = "";
                order = "2";
                loadData();
                break;
            case R.id.rb_price:
                // The price tab sets sort and order and loads inside selectTab, because its
                // direction flips on each tap.
                selectTab(3);
                break;
        }
    }

    /**
     * 导航栏切换
     */
    private void selectTab(int index) {
        // a new sort order or search starts again from the first page
        page = 1;
        // Index 1 is the default tab, 2 is sales and 3 is price; any other value only resets the
        // page.
        switch (index) {
            case 1:
                //综合
                rbComplex.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbSales.setTextColor(Color.parseColor("#BABFCD"));
                rbPrice.setTextColor(Color.parseColor("#BABFCD"));
                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.line_bottom));
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.paixu),null);
                break;
            case 2:
                //销量
                rbSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComplex.setTextColor(Color.parseColor("#BABFCD"));
                rbPrice.setTextColor(Color.parseColor("#BABFCD"));
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.line_bottom));
                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.paixu),null);
                break;
            case 3:
                //价格  默认升序
                if (isSort) {
                    //升序
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.paixu_shang), getResources().getDrawable(R.drawable.line_bottom));
                    // First tap, or the first tap after a descending one: loads sort "1" and order
                    // "3", and the next tap will switch to sort "2".
                    isSort = false;
                    sort = "1";
                    order = "3";
                    loadData();
                } else {
                    //降序
                    isSort = true;
                    // Descending branch: sets sort "2" with order "3" and flips isSort back, so
                    // taps alternate 1, 2, 1 and so on.
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.paixu_xia), getResources().getDrawable(R.drawable.line_bottom));
                    sort = "2";
                    order = "3";
                    loadData();
                }
                // The price tab is highlighted the same way in both directions; the other two tabs
                // are dimmed and lose their drawables.
                rbPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                rbComplex.setTextColor(Color.parseColor("#BABFCD"));
                rbSales.setTextColor(Color.parseColor("#BABFCD"));
                rbComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    @Override
    public void requestSearchSuccess(SearchResultBean bean) {
        // Page 1 replaces the list; any later page is appended to the items already shown.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(bean.getData());
        // Recording the page only here keeps a failed load-more from moving the paging position
        // forward.
        loadedPage = page;
        if (searchResultAdapter != null) {
            searchResultAdapter.notifyDataSetChanged();
        }
        // The message appears only when the combined list is empty; an empty later page with
        // earlier items loaded shows nothing.
        if (mData.isEmpty()) {
            showMessage("未找到有关商品");
        }
    }

    @Override
    public void finishRefresh() {
        // Stops both the refresh and the load-more indicators, since the screen does not record
        // which one started the request.
        srl.finishRefresh();
        srl.finishLoadMore();
    }
}

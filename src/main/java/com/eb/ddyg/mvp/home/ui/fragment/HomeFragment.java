/*
 * Shows the home screen: a looping banner, a four-column category grid, a scrolling notice marquee
 * and a two-column goods list with a section header, all refreshed by pull-down. initData binds
 * empty shared lists to their adapters and installs the refresh listener. Both lazyLoadData and
 * that listener ask the presenter for home data. The data comes back through requestDataSuccess,
 * which refills the lists in place, and through finishRefresh, which stops the refresh header. The
 * isLoadong flag lets showLoading pop a dialog only on the lazy first load, not after a pull-down.
 */
package com.eb.ddyg.mvp.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.home.HomeBean;
import com.eb.ddyg.bean.home.SectionMultipleItem;
import com.eb.ddyg.mvp.home.contract.HomeContract;
import com.eb.ddyg.mvp.home.di.component.DaggerHomeComponent;
import com.eb.ddyg.mvp.home.presenter.HomePresenter;
import com.eb.ddyg.mvp.home.ui.activity.AllListActivity;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.home.ui.adapter.FunctionAdapter;
import com.eb.ddyg.mvp.home.ui.adapter.GridSectionAverageGapItemDecoration;
import com.eb.ddyg.mvp.home.ui.adapter.HomeMultipleAdapter;
import com.eb.ddyg.mvp.home.ui.holder.HomeBannerViewHolder;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.mine.ui.activity.SystemMessageActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchResultActivity;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * ================================================
 * 首页
 * <p>
 * ================================================
 */
public class HomeFragment extends BaseLazyLoadFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rlv_function)
    RecyclerView rlvFunction;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.banner)
    BannerViewPager<HomeBean.ListBean.BannerBean, HomeBannerViewHolder> homeBanner;
    /**
     * Category rows shared with functionAdapter; requestDataSuccess clears and refills this same
     * list so the adapter sees the new content.
     */
    private List<HomeBean.ListBean.CateBean> functionData;

    private FunctionAdapter functionAdapter;
    /**
     * Section rows for the goods list, shared with homeMultipleAdapter and replaced in place on
     * each successful load.
     */
    private List<SectionMultipleItem> data;
    private HomeMultipleAdapter homeMultipleAdapter;
    private SweetAlertDialog loadingDialog;
    /**
     * True while the current request should show the blocking dialog; the refresh listener sets it
     * false and lazyLoadData sets it back to true.
     */
    private boolean isLoadong = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter,
        // which lazyLoadData and the refresh listener call later.
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Only pull-down refresh is enabled; the list has no paging.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the flag makes showLoading skip the dialog for this request, since the
                // refresh header already shows progress.
                isLoadong = false;
                //下拉刷新
                assert mPresenter != null;
                mPresenter.requestHomeData();

            }
        });
        Timber.e(">>initData");
        // Starts empty; requestDataSuccess fills it once data arrives.
        functionData = new ArrayList<>();
        if (functionAdapter == null) {
            functionAdapter = new FunctionAdapter(getActivity().getApplicationContext(), functionData);
        } else {
            functionAdapter.notifyDataSetChanged();
        }
        rlvFunction.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        functionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                HomeBean.ListBean.CateBean bean = (HomeBean.ListBean.CateBean) data;
                // Category type 1 opens search results filtered by the category id, with "type"
                // false and the name as title; any other type opens the full listing keyed by the
                // category name.
                if (bean.getType() == 1) {
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("cateId", bean.getId());
                    intent.putExtra("type", false);
                    intent.putExtra("title", bean.getName());
                    ArmsUtils.startActivity(intent);
                } else {
                    Timber.e(bean.getName());
                    ArmsUtils.startActivity(new Intent(getActivity(), AllListActivity.class).putExtra("titleType", bean.getName()));
                }
            }
        });
        rlvFunction.setAdapter(functionAdapter);

        //列表
        data = new ArrayList<>();
        if (homeMultipleAdapter == null) {
            homeMultipleAdapter = new HomeMultipleAdapter(R.layout.list_head_layout, data, getActivity().getApplicationContext());
        } else {
            homeMultipleAdapter.notifyDataSetChanged();
        }
        rlvGoods.addItemDecoration(new GridSectionAverageGapItemDecoration(10.0F, 10.0F, 20.0F, 15.0F));
        // Two columns of goods, spaced by the section gap decoration added just above.
        rlvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeMultipleAdapter.setMyOnItemClickListener(new HomeMultipleAdapter.MyOnItemClickListener() {
            @Override
            public void onClickMore(String itemType) {
                Timber.e(itemType + "更多");
                //查看更多
                ArmsUtils.startActivity(new Intent(getActivity().getApplicationContext(), AllListActivity.class).putExtra("titleType", itemType));
            }

            @Override
            public void onClickItemBean(int itemType, Object item) {
                Timber.e("点击" + itemType);
                //任意商品点击
                String goodsId = "";
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // itemType 1 is a rush goods bean, 2 an assemble goods bean and 3 a recommend
                // goods bean. Each case casts to its bean, reads the id and sets a type label;
                // type 3 reads getId rather than getGoods_id.
                switch (itemType) {
                    case 1:
                        HomeBean.ListBean.RushGoodsBean bean1 = (HomeBean.ListBean.RushGoodsBean) item;
                        goodsId = bean1.getGoods_id();
                        intent.putExtra("type", "抢购商品");
                        break;
                    case 2:
                        HomeBean.ListBean.AssembleGoodsBean bean2 = (HomeBean.ListBean.AssembleGoodsBean) item;
                        goodsId = bean2.getGoods_id();
                        intent.putExtra("type", "普通商品");
                        break;
                    case 3:
                        HomeBean.ListBean.RecommendGoodsBean bean3 = (HomeBean.ListBean.RecommendGoodsBean) item;
                        goodsId = bean3.getId();
                        intent.putExtra("type", "普通商品");
                        break;
                    default:
                        break;
                }
                // For an unknown itemType or an empty id, goodsId stays "" and no activity starts.
                if (!TextUtils.isEmpty(goodsId)) {
                    intent.putExtra("goodsId", goodsId);
                    ArmsUtils.startActivity(intent);
                }
            }
        });
        rlvGoods.setAdapter(homeMultipleAdapter);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and is not shown again while already showing.
        if (isLoadong) {
            if (loadingDialog == null) {
                loadingDialog = new SweetAlertDialog(getActivity());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    @Override
    public void hideLoading() {
        // The dialog is still null if no request has shown it yet, for example when the first call
        // came from a pull-down refresh.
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

    @OnClick({R.id.iv_message, R.id.tv_search})
    public void onViewClicked(View view) {
        // The message icon opens system messages; the search text opens the search page.
        switch (view.getId()) {
            case R.id.iv_message:
                ArmsUtils.startActivity(SystemMessageActivity.class);
                break;
            case R.id.tv_search:
                ArmsUtils.startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
        Timber.e(">>lazyLoadData");
        // Setting the flag makes this load show the dialog, even after an earlier pull-down
        // cleared it.
        isLoadong = true;
        assert mPresenter != null;
        mPresenter.requestHomeData();
    }

    @Override
    public void requestDataSuccess(HomeBean homeBean) {
        // Expects getList to be non-null and feeds its parts to the banner, the category grid, the
        // marquee and the goods list, in that order.
        HomeBean.ListBean homeBeanList = homeBean.getList();
        List<HomeBean.ListBean.BannerBean> banner = homeBeanList.getBanner();
        initBanner(banner);

        //类目功能
        List<HomeBean.ListBean.CateBean> cate = homeBeanList.getCate();
        // Clearing and refilling keeps the list reference that functionAdapter holds.
        functionData.clear();
        functionData.addAll(cate);
        if (functionAdapter != null) {
            functionAdapter.notifyDataSetChanged();
        }

        //公告
        List<String> news = homeBeanList.getNews();
        // Replaces the marquee's notices with the new list.
        marqueeView.startWithList(news);

        //商品列表
        data.clear();
        List<HomeBean.ListBean.RecommendGoodsBean> recommend_goods = homeBeanList.getRecommend_goods();
        if (recommend_goods != null && !recommend_goods.isEmpty()) {
            data.add(new SectionMultipleItem(3, true, "推荐商品", false));
            for (int i = 0; i < recommend_goods.size(); i++) {
                data.add(new SectionMultipleItem(3, recommend_goods.get(i)));
            }
        }
        if (homeMultipleAdapter != null) {
            homeMultipleAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void finishRefresh() {
        srl.finishRefresh();
    }

    private void initBanner(List<HomeBean.ListBean.BannerBean> picture) {
        // 3000 ms between pages, looping autoplay, no indicator, 8 dp corners converted to pixels
        // and 1000 ms page scrolls. create(picture) supplies the pages, and the click handler
        // indexes the same list.
        homeBanner.setInterval(3000)
                .setCanLoop(true)
                .setAutoPlay(true)
                .setIndicatorVisibility(View.GONE)
                .setRoundCorner(ArmsUtils.dip2px(getActivity().getApplicationContext(),8))
                .setScrollDuration(1000)
                .setHolderCreator(new HomeBannerViewHolder(getActivity()))
                .setOnPageClickListener(position -> {
                    HomeBean.ListBean.BannerBean bannerBean = picture.get(position);
                    int type = bannerBean.getType();
                    // Type 1 opens goods detail for the banner id; type 3 opens the agreement page
                    // titled with the banner title and typeId "4"; other types do nothing.
                    switch (type) {
                        case 1:
                            Intent intent = new Intent(getActivity().getApplicationContext(), GoodsDetailActivity.class);
                            intent.putExtra("goodsId", bannerBean.getId());
                            intent.putExtra("type", "普通商品");
                            ArmsUtils.startActivity(intent);
                            break;
                        case 3:
                            ArmsUtils.startActivity(new Intent(getActivity().getApplicationContext(), AgreementActivity.class).putExtra("type", bannerBean.getTitle())
                                    .putExtra("typeId", "4"));
                            break;
                        default:
                            break;
                    }
                }).create(picture);
    }

    @Override
    public void onPause() {

        // Stops autoplay while paused; the null check covers a paused fragment whose views were
        // never bound.
        if (homeBanner != null) {
            homeBanner.stopLoop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes only after super.onResume has run.
        if (homeBanner != null) {
            homeBanner.startLoop();
        }
    }

}

/*
 * Shows one rush-purchase record: a header with the goods image, title, spec, points price, count
 * and share rate, above a paged list of detail rows loaded through the presenter. Pull-to-refresh
 * reloads page 1 and load-more asks for the page after the last one that arrived, and
 * requestDataSuccess either replaces or appends rows and refills the header. The rate, image,
 * title and points are kept in fields for later use. Tapping the exchange icon with a rate of at
 * least 100 requests the specs, which open a bottom dialog for choosing a spec and quantity. A
 * successful buyGoods posts the order info as a sticky EventBus event and starts
 * ConfirmOrderActivity.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.EventBusTags;
import com.eb.ddyg.app.utils.GsonUtil;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.RushDetailBean;
import com.eb.ddyg.bean.RushSpeacBean;
import com.eb.ddyg.bean.SelectGoodsBean;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.eb.ddyg.mvp.mine.contract.RushDetailContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerRushDetailComponent;
import com.eb.ddyg.mvp.mine.presenter.RushDetailPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.RushDetailAdapter;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.RoundImageView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.eb.ddyg.widget.adapter.CommonAdapter;
import com.eb.ddyg.widget.adapter.MultiItemTypeAdapter;
import com.eb.ddyg.widget.adapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * <b>创建描述</b>：我的抢购
 */
public class RushDetailActivity extends BaseActivity<RushDetailPresenter> implements RushDetailContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_current_points)
    TextView tvCurrentPoints;
    @BindView(R.id.iv_exchange)
    ImageView ivExchange;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;


    private SweetAlertDialog loadingDialog;
    private ImageLoader imageLoader;
    /**
     * Page number sent with the next list request; when it is 1 the reply replaces the list
     * instead of being appended.
     */
    private int page = 1;
    /**
     * Last page whose data actually arrived, so a failed load-more is retried rather than skipped:
     * with loadedPage 2 and a failed request for page 3, the next load-more asks for page 3 again.
     */
    private int loadedPage = 0;
    private List<RushDetailBean.ListBean.DataBean> mData;
    private RushDetailAdapter rushDetailAdapter;
    private String goodsId;
    private String infoBeanImage;
    private String infoBeanTitle;
    /**
     * Share percentage string from the server, used to allow or refuse the exchange; while it is
     * null or empty, tapping exchange does nothing.
     */
    private String rate;
    /**
     * Controls whether showLoading shows the dialog: it is true for the first load and after the
     * exchange tap, and refresh and load-more set it to false.
     */
    private boolean isLoading = true;
    private String goods_point;
    private String rushId;
    private List<String> sgData;
    private String selectGoods;
    private String selectGoodsId;
    /**
     * Quantity chosen in the dialog. It is a field, so a value picked before survives into the
     * next dialog; the minus button keeps it at 1 or more.
     */
    private int selectNum = 1;
    private String selectSpeId;
    private Dialog dialogBuy;
    private List<String> specIds;
    /**
     * Spec grid adapter for the open dialog; onDismiss sets it to null so that the next dialog
     * builds one over its fresh spec list.
     */
    private CommonAdapter<RushSpeacBean> commonAdapter;
    private List<String> selectIds;
    private List<String> selectValues;
    /**
     * Price view inside the currently built dialog; getGoodsPriceSuccess writes here, so it
     * depends on a dialog having been shown first.
     */
    private TextView dialogGoodsPrice;
    private RoundImageView dialogGoodsImg;


    /**
     * Builds the Dagger component from the app component and this view and injects mPresenter,
     * which loadData and the dialog rely on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRushDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rush_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的抢购");
        rushId = getIntent().getStringExtra("rushId");
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mData = new ArrayList<>();
        // mData was just replaced by a new list, so the adapter is built over that list here.
        if (rushDetailAdapter == null) {
            rushDetailAdapter = new RushDetailAdapter(this, mData);
        } else {
            rushDetailAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(rushDetailAdapter);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Refresh and load-more use the layout's own indicator, so the loading dialog is
                // suppressed.
                isLoading = false;
                // Continue after the last page that loaded, not after the last one requested.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isLoading = false;
                page = 1;
                loadData();
            }
        });
        // Initial request for page 1 with isLoading still true, so the loading dialog shows.
        loadData();
    }

    /**
     * Receives CHANGE_RUSH_SUCCESS events; a true value calls autoRefresh, which goes through
     * onRefresh and reloads page 1. The srl check skips this while the view is not bound.
     */
    @Subscriber(tag = EventBusTags.CHANGE_RUSH_SUCCESS)
    public void refureshData(boolean refuresh) {
        if (refuresh) {
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }

    /**
     * Requests the rows for rushId and the current page; the presenter answers through
     * requestDataSuccess and finishRequest.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestData(rushId, page);
    }

    @Override
    public void showLoading() {
        if (isLoading) {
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
        // Both dismiss calls run on the same dialog, and a dialog that was never created is
        // ignored.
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

    @OnClick({R.id.iv_left, R.id.iv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_exchange:
                // The spec request that follows should show the loading dialog.
                isLoading = true;
                Timber.e("去兑换");
                if (!TextUtils.isEmpty(rate)) {
                    // For example, a rate of "85.5" only shows the message, while "100" or more
                    // opens the spec request.
                    if (Double.valueOf(rate) < 100) {
                        showMessage("您当前份额不足不能兌换");
                        break;
                    }
                    selectStandard("确定兑换");
                }
                break;
        }
    }

    /**
     * The type string goes through the presenter and comes back in requestGoodsSpecSuccess, where
     * it labels the dialog's pay button.
     */
    private void selectStandard(String type) {
        assert mPresenter != null;
        mPresenter.requestGoodsSpec(type, rushId);
    }

    /**
     * Stops both the refresh and the load-more indicators, since the presenter does not say which
     * of them started the request.
     */
    @Override
    public void finishRequest() {
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void requestDataSuccess(RushDetailBean rushDetailBean) {
        List<RushDetailBean.ListBean.DataBean> beanList = rushDetailBean.getList().getData();
        // Page 1 clears the old rows; any other page adds to them.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(beanList);
        // The page is recorded only after its data arrived; onLoadMore counts from this value.
        loadedPage = page;
        if (rushDetailAdapter != null) {
            rushDetailAdapter.notifyDataSetChanged();
        }

        // The header is refilled from the info of every page that arrives, including appended
        // pages.
        RushDetailBean.InfoBean infoBean = rushDetailBean.getInfo();
        goodsId = infoBean.getGoods_id();
        infoBeanImage = infoBean.getImage();
        infoBeanTitle = infoBean.getTitle();
        imageLoader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(infoBeanImage)
                        .errorPic(R.drawable.img_defaultimg)
                        .imageView(ivImg)
                        .build());
        tvTitleName.setText(infoBeanTitle);
        tvColor.setText(infoBean.getSpec());

        goods_point = infoBean.getGoods_point();
        mtvMoney.setLeftText(goods_point);
        mtvMoney.setRightText("积分");
        mtvMoney.setmTagSize(6);
        mtvMoney.setmTextSize(4);
        tvNum.setText(infoBean.getChanged_num());

        rate = infoBean.getRate();
        // The rate is shown with a percent sign, for example "100" becomes "100%".
        tvCurrentPoints.setText(rate + "%");
    }

    @Override
    public void requestGoodsSpecSuccess(String type, List<RushSpeacBean> goodsSpecBean) {
        showStandardDialog(type, goodsSpecBean);
    }

    /**
     * Updates the open dialog with the returned sales price and image. It then builds a one-item
     * goods list with sid "1", the returned gid, the current selectNum and the returned spec id.
     * That list is serialised through its toString and GsonUtil, and its string form is stored in
     * selectGoods.
     */
    @Override
    public void getGoodsPriceSuccess(GoodsPriceBean goodsPriceBean) {
        dialogGoodsPrice.setText(goodsPriceBean.getList().getSales_price());
        imageLoader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(goodsPriceBean.getList().getImage())
                        .errorPic(R.drawable.img_defaultimg)
                        .imageView(dialogGoodsImg)
                        .build());

        GoodsPriceBean.ListBean bean = goodsPriceBean.getList();
        SelectGoodsBean selectGoodsBean = new SelectGoodsBean();
        sgData = new ArrayList<>();
        sgData.clear();
        List<SelectGoodsBean.GoodsInfoBean> goodsInfoList = new ArrayList<SelectGoodsBean.GoodsInfoBean>();
        goodsInfoList.clear();
        SelectGoodsBean.GoodsInfoBean goodsInfoBean = new SelectGoodsBean.GoodsInfoBean();

        selectGoodsBean.setSid("1");
        selectGoodsId = bean.getGid();
        goodsInfoBean.setGoods_id(bean.getGid());
        goodsInfoBean.setNum(selectNum + "");
        selectSpeId = bean.getId();
        goodsInfoBean.setSpec_id(selectSpeId);

        goodsInfoList.add(goodsInfoBean);
        selectGoodsBean.setGoods_info(goodsInfoList);
        String selectGoodsJson = selectGoodsBean.toString();
        String jsonGoods = GsonUtil.getObject(selectGoodsJson, String.class);

        sgData.add(jsonGoods);
        selectGoods = sgData.toString();
        Timber.e(selectGoods);
    }


    /**
     * The event is posted sticky under the tag "rush_order_info", so ConfirmOrderActivity can
     * receive it after it starts.
     */
    @Override
    public void buyGoodsSuccess(GoRushGoodsBean goodDetailBean) {
        Timber.e("下单信息");
        EventBus.getDefault().postSticky(goodDetailBean, "rush_order_info");
        ArmsUtils.startActivity(ConfirmOrderActivity.class);
    }

    /**
     * Builds the bottom dialog over the returned spec list. Choosing a spec marks only that item
     * as selected, and pay sends the quantity text, rushId and the selected spec id to buyGoods.
     */
    private void showStandardDialog(String type, List<RushSpeacBean> goodsSpecBean) {
        specIds = new ArrayList<>();
        selectIds = new ArrayList<>();
        selectValues = new ArrayList<>();
        dialogBuy = DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {
            @Override
            public int getLayoutId() {
                return R.layout.rush_standard;
            }

            @Override
            public void initView(Dialog dialog, View conentView) {
                TextView tvGoodsName = conentView.findViewById(R.id.tv_text);
                TextView tvSelectNum = conentView.findViewById(R.id.tv_select_num);
                dialogGoodsPrice = conentView.findViewById(R.id.tv_integral);
                dialogGoodsImg = conentView.findViewById(R.id.iv_goods_img);
                TextView tvLess = conentView.findViewById(R.id.tv_less);
                TextView tvAdd = conentView.findViewById(R.id.tv_add);
                Button btPay = conentView.findViewById(R.id.bt_pay);
                ImageView ivColose = conentView.findViewById(R.id.iv_close);
                ivColose.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Sets the button label from the type: "单独" and "拼团" map to fixed labels, and
                // anything else is used as is, so the exchange path shows "确定兑换".
                if (type.contains("单独")) {
                    btPay.setText("单独购买");
                } else if (type.contains("拼团")) {
                    btPay.setText("拼团购买");
                } else {
                    btPay.setText(type);
                }
                // The dialog starts with the header's image, title and points;
                // getGoodsPriceSuccess may overwrite the image and price later.
                imageLoader.loadImage(RushDetailActivity.this,
                        ImageConfigImpl.builder()
                                .url(infoBeanImage)
                                .errorPic(R.drawable.img_defaultimg)
                                .imageView(dialogGoodsImg)
                                .build());
                tvGoodsName.setText(infoBeanTitle);
                dialogGoodsPrice.setText(goods_point + "积分");
                tvSelectNum.setText("" + selectNum);
                tvLess.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Quantity stops at 1, so pressing minus at 1 leaves it at 1.
                        if (selectNum > 1) {
                            selectNum -= 1;
                        }
                        tvSelectNum.setText("" + selectNum);
                    }
                });
                tvAdd.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // There is no upper limit here; any limit on quantity is left to the buy
                        // request.
                        selectNum += 1;
                        tvSelectNum.setText("" + selectNum);
                    }
                });
                RecyclerView splistRecycler = conentView.findViewById(R.id.rls_spe);
                // Normally null here because onDismiss clears it, so each dialog gets an adapter
                // bound to its own goodsSpecBean.
                if (commonAdapter == null) {
                    commonAdapter = new CommonAdapter<RushSpeacBean>(RushDetailActivity.this, R.layout.list_spec, goodsSpecBean) {
                        @Override
                        protected void convert(ViewHolder holder, RushSpeacBean rushSpeacBean, int position) {
                            holder.setText(R.id.tv_spec, rushSpeacBean.getOrigin());
                            if (rushSpeacBean.isSelect()) {
                                holder.setBackgroundRes(R.id.tv_spec, R.drawable.fe_bg_line);
                                holder.setTextColor(R.id.tv_spec, getResources().getColor(R.color.colorPrimary));
                            } else {
                                holder.setBackgroundRes(R.id.tv_spec, R.drawable.type_bg);
                                holder.setTextColor(R.id.tv_spec, getResources().getColor(R.color.color_a2a));
                            }
                        }
                    };
                } else {
                    commonAdapter.notifyDataSetChanged();
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(RushDetailActivity.this, 3);
                splistRecycler.setLayoutManager(gridLayoutManager);
                splistRecycler.setAdapter(commonAdapter);
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Single selection: the tapped item is marked selected and every other
                        // item is cleared, then the grid is redrawn.
                        for (int i = 0; i < goodsSpecBean.size(); i++) {
                            RushSpeacBean bean = goodsSpecBean.get(i);
                            if (i == position) {
                                bean.setSelect(true);
                            } else {
                                bean.setSelect(false);
                            }
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });
                btPay.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Takes the id of the selected spec, and the last one if several are
                        // marked. If none is selected, the message is shown and the dialog stays
                        // open.
                        String spec_id = "";
                        List<RushSpeacBean> datas = commonAdapter.getDatas();
                        for (int i = 0; i < datas.size(); i++) {
                            RushSpeacBean rushSpeacBean = datas.get(i);
                            if (rushSpeacBean.isSelect()) {
                                spec_id = rushSpeacBean.getId();
                            }
                        }
                        if (!TextUtils.isEmpty(spec_id)) {
                            assert mPresenter != null;
                            // The quantity is read from the dialog's text view, which always
                            // mirrors selectNum.
                            mPresenter.buyGoods(tvSelectNum.getText().toString(), rushId, spec_id);
                            dialog.dismiss();
                        } else {
                            showMessage("未选择规格");
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
                // Dropping the adapter forces the next dialog to build a new one instead of only
                // refreshing the old list.
                if (commonAdapter != null) {
                    commonAdapter = null;
                }
            }
        });
    }


}

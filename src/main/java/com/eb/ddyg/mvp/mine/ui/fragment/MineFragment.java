/*
 * Shows the signed-in user's profile screen: a header with name, phone, avatar and four counter
 * tiles, above a sectioned grid of order shortcuts and module shortcuts. initData builds the
 * header and grid and wires every click. Lazy loading, pull-to-refresh and several EventBus tags
 * all go through loadData, which asks the presenter for user data only when the stored login flag
 * is 1. The presenter answers through requestUserDataSuccess, which fills the header and rebuilds
 * the grid list, and through finishRefresh. The level and partnerId fields written by that
 * callback are read later by the grid's click handler.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.home.FunctionBean;
import com.eb.ddyg.bean.mine.MineSectionMultipleItem;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.mvp.home.ui.adapter.GridSectionAverageGapItemDecoration;
import com.eb.ddyg.mvp.mine.contract.MineContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerMineComponent;
import com.eb.ddyg.mvp.mine.presenter.MinePresenter;
import com.eb.ddyg.mvp.mine.ui.activity.AddressActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessActivity;
import com.eb.ddyg.mvp.mine.ui.activity.CollectActivity;
import com.eb.ddyg.mvp.mine.ui.activity.FootActivity;
import com.eb.ddyg.mvp.mine.ui.activity.GroupActivity;
import com.eb.ddyg.mvp.mine.ui.activity.InvitationActivity;
import com.eb.ddyg.mvp.mine.ui.activity.JoinActivity;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerApplyActivity;
import com.eb.ddyg.mvp.mine.ui.activity.RushActivity;
import com.eb.ddyg.mvp.mine.ui.activity.ScoresActivity;
import com.eb.ddyg.mvp.mine.ui.activity.SystemActivity;
import com.eb.ddyg.mvp.mine.ui.activity.SystemMessageActivity;
import com.eb.ddyg.mvp.mine.ui.activity.UserActivity;
import com.eb.ddyg.mvp.mine.ui.activity.VoucherActivity;
import com.eb.ddyg.mvp.mine.ui.adapter.MineMultipleAdapter;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderActivity;
import com.eb.ddyg.widget.CircleImageView;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the MVP view for MinePresenter. initData must have run before a data callback arrives,
 * because the header views, image loader and adapter are all created there and used without null
 * checks.
 */
public class MineFragment extends BaseLazyLoadFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Created on the first showLoading call and reused afterwards, so repeated loads never stack
     * dialogs.
     */
    private SweetAlertDialog loadingDialog;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private CircleImageView ivUserImg;
    private MoneyTextView mtvVoucher;
    private MoneyTextView mtvCollect;
    private MoneyTextView mtvFoot;
    private MoneyTextView mtvIntegral;
    /**
     * Shared by initData and requestUserDataSuccess. The header view is attached to it, so header
     * rows come before the data rows.
     */
    private MineMultipleAdapter homeMultipleAdapter;
    /**
     * Backs the adapter. requestUserDataSuccess clears and refills this same list in place and
     * then notifies the adapter, so the adapter sees new rows without being handed a new list.
     */
    private List<MineSectionMultipleItem> data;
    private ImageLoader imageLoader;
    /**
     * The user's level from the last successful load. It stays 0 until a load succeeds, and the
     * partner entry refuses to open when it is 2.
     */
    private int level;
    /**
     * Partner id from the last successful load, passed as the "partnerId" extra to
     * PartnerApplyActivity.
     */
    private int partnerId;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;

    @BindView(R.id.rlv_function)
    RecyclerView rlvFunction;

    /**
     * Builds the Dagger component with this fragment as the view, which injects mPresenter;
     * loadData relies on it being non-null.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Sets up the title bar, refresh layout, header and grid. It does not load data itself;
     * loading starts from lazyLoadData, a pull, or an event.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Timber.e(">>initData");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.mine_msg), null);
        tvTitle.setText("钉钉优购");
        srl.setEnableLoadMore(false);
        // Only pull-down refresh is enabled here, since load-more is switched off on the line
        // before.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Once the user has pulled to refresh, showLoading stops showing the dialog,
                // because the pull header already shows progress. Nothing shown here sets the flag
                // back to true, so every later load, including ones triggered by events, runs
                // without the dialog.
                isLoading=false;
                loadData();
            }
        });
        imageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity().getApplicationContext()).imageLoader();
        data = new ArrayList<>();

        if (homeMultipleAdapter == null) {
            homeMultipleAdapter = new MineMultipleAdapter(R.layout.list_head_mine_layout, data);
        } else {
            homeMultipleAdapter.notifyDataSetChanged();
        }
        // The header is inflated with a null parent and found with findViewById rather than
        // ButterKnife, because its views live outside the fragment's bound layout.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.mine_head, null);
        tvUserName = headerView.findViewById(R.id.tv_user_name);
        tvUserPhone = headerView.findViewById(R.id.tv_user_phone);
        ivUserImg = headerView.findViewById(R.id.iv_img);
        mtvVoucher = headerView.findViewById(R.id.mtv_voucher);
        mtvCollect = headerView.findViewById(R.id.mtv_collect);
        mtvFoot = headerView.findViewById(R.id.mtv_foot);
        mtvIntegral = headerView.findViewById(R.id.mtv_integral);
        // This local shadows the bound flHead field. The click listener goes on the header's own
        // frame, which opens the user profile screen.
        FrameLayout flHead = headerView.findViewById(R.id.fl_head);
        flHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Timber.e("点击flHead");
                ArmsUtils.startActivity(UserActivity.class);
            }
        });
        mtvVoucher.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //优惠券
                ArmsUtils.startActivity(VoucherActivity.class);
            }
        });
        mtvCollect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //收藏
                ArmsUtils.startActivity(CollectActivity.class);
            }
        });
        mtvFoot.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //我的足迹
                ArmsUtils.startActivity(FootActivity.class);

            }
        });

        mtvIntegral.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //我的积分
                ArmsUtils.startActivity(ScoresActivity.class);
            }
        });

        // The header has to be added before setAdapter below, so the first layout pass already
        // includes it.
        homeMultipleAdapter.addHeaderView(headerView);
        rlvFunction.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 10, 20, 15));
        // A 20-column grid lets one span size give five items per row (20 / 4) and another give
        // four per row (20 / 5).
        rlvFunction.setLayoutManager(new GridLayoutManager(getActivity(), 20));
        homeMultipleAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Positions 0 to 5 cover the order section: the section header at index 0 and the
                // five order entries at indices 1 to 5. Each gets 4 spans, so five order icons fit
                // on one row. Later positions get 5 spans, so the nine module entries fill rows of
                // 4, 4 and 1.
                return position <= 5 ? 4 : 5;
            }
        });
        rlvFunction.setAdapter(homeMultipleAdapter);
        homeMultipleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Timber.e("点击》》》》>>>>>>>"+position);
                // Index 0 is the "我的订单" section row, so a tap there posts order_type 0. That row
                // is built without a FunctionBean, so the switch below is then skipped.
                if (position == 0) {
                    EventBus.getDefault().post(0, "order_type");
                }
                // The position counts data rows only, not the header, so it indexes straight into
                // the list built by requestUserDataSuccess.
                MineSectionMultipleItem item = (MineSectionMultipleItem) adapter.getData().get(position);
                FunctionBean bean = item.getFunction();
                // Only rows built with a FunctionBean have a type. The first four order labels
                // post order_type codes 1 to 4 for another subscriber to act on; every other label
                // opens its screen. A label not listed here does nothing.
                if (null != bean) {
                    switch (bean.getType()) {
                        case "待付款":
                            EventBus.getDefault().post(1, "order_type");
                            break;
                        case "待发货":
                            EventBus.getDefault().post(2, "order_type");
                            break;
                        case "待收货":
                            EventBus.getDefault().post(3, "order_type");
                            break;
                        case "待评价":
                            EventBus.getDefault().post(4, "order_type");
                            break;
                        case "售后":
                            ArmsUtils.startActivity(SaleOrderActivity.class);
                            break;
                        case "我的积分":
                            ArmsUtils.startActivity(ScoresActivity.class);
                            break;
                        case "加入钉钉优购":
                            ArmsUtils.startActivity(JoinActivity.class);
                            break;
                        case "我的拼团":
                            ArmsUtils.startActivity(GroupActivity.class);
                            break;
                        case "我的抢购":
                            ArmsUtils.startActivity(RushActivity.class);
                            break;
                        case "我的邀请码":
                            ArmsUtils.startActivity(InvitationActivity.class);
                            break;
                        case "常用地址":
                            ArmsUtils.startActivity(AddressActivity.class);
                            break;
                        case "系统设置":
                            ArmsUtils.startActivity(SystemActivity.class);
                            break;
                        case "商家入驻":
                            ArmsUtils.startActivity(BusinessActivity.class);
                            break;
                        default:
                            break;
                        // The default branch sits above this case, but Java matches cases by label
                        // and not by order, so this label still reaches this case.
                        case "成为合伙人":
                            // Level 2 shows a message and returns early, which also skips the
                            // click log below. Any other level opens the application with
                            // type=true and the saved partnerId.
                            if (level == 2) {
                                showMessage("您已经是合伙人");
                                return;
                            }
                            ArmsUtils.startActivity(new Intent(getActivity(), PartnerApplyActivity.class)
                                    .putExtra("type", true)
                                    .putExtra("partnerId",partnerId));
                            break;
                    }
                    Timber.e("点击》》》》"+bean.getType()+">>>>>>>"+position);
                }
            }
        });
    }

    /**
     * Left empty; this screen gets its data only through loadData and the presenter callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Starts true, so loads before the first pull show the blocking dialog.
     */
    private boolean isLoading=true;
    @Override
    public void showLoading() {

        if (isLoading) {
            if (loadingDialog == null) {
                loadingDialog = new SweetAlertDialog(getActivity());
            }
            // Guards against calling show on an already visible dialog when several loads overlap.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Safe to call before any showLoading, since a dialog that was never created is skipped.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {

            // Both calls run: the animated dismissal first, then the plain dismiss, so the dialog
            // is closed right away.
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null; the snackbar is never given a null text.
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
     * Runs the same login-gated load as a pull or an event.
     */
    @Override
    protected void lazyLoadData() {
        Timber.e(">>lazyLoadData");
        loadData();
    }

    private void loadData() {
        // Users only load when the stored "login" flag equals 1. Otherwise no request is made, a
        // pull's header is closed, and the header and list keep whatever they showed before.
        if (DataHelper.getIntergerSF(getActivity().getApplicationContext(), "login") == 1) {

            assert mPresenter != null;
            mPresenter.requestUserData();
        } else {
            finishRefresh();
        }
    }

    /**
     * The right-hand title button, given a message drawable in initData, opens the system message
     * list.
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        ArmsUtils.startActivity(SystemMessageActivity.class);
    }

    /**
     * Runs on a successful user request. It updates the stored phone, partnerId and level, then
     * the header texts and avatar, and finally rebuilds the grid rows.
     */
    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean) {
        // Saves the phone to shared preferences under "phone" so other screens can read the latest
        // value.
        DataHelper.setStringSF(getActivity().getApplicationContext(),"phone",userInfoBean.getUser().getPhone());
        UserInfoBean.OrderBean orderBean = userInfoBean.getOrder();
        UserInfoBean.UserBean userBean = userInfoBean.getUser();
        // Kept in fields so the item click handler can use them after this callback returns.
        partnerId=userInfoBean.getPartner();
        level=userBean.getLevel();
        Timber.e("合伙人提交>>>"+partnerId);
        String username = userBean.getUsername();
        tvUserName.setText(username);
        tvUserPhone.setText(userBean.getPhone());
        imageLoader.loadImage(getActivity(),
                ImageConfigImpl
                        .builder()
                        .url( userBean.getPortrait())
                        .imageView(ivUserImg)
                        .errorPic(R.mipmap.ic_launcher)
                        .build());
        // Points arrive as a string. An empty or null value shows "0"; otherwise the string is
        // parsed as a double and formatted by MyUtils.toNumber. A non-numeric string would throw
        // NumberFormatException here.
        String integration = userBean.getPoint();
        if (TextUtils.isEmpty(integration)) {
            mtvIntegral.setRightText("0");
        } else {
            mtvIntegral.setRightText(MyUtils.toNumber(Double.valueOf(integration)));
        }
        mtvFoot.setRightText(userBean.getHistory());
        mtvCollect.setRightText(userBean.getFollow());
        mtvVoucher.setRightText(userBean.getCoupon_count());
        // Clearing first keeps reloads from adding rows. After this step the list always holds 16
        // rows: 1 order header, 5 order items, 1 module header and 9 modules.
        data.clear();
        // Must stay at index 0 so the click handler's position-0 branch and the span lookup's
        // cutoff at 5 still line up with the order section.
        data.add(new MineSectionMultipleItem(true, "我的订单", true));
        FunctionBean bean = new FunctionBean("待付款", getResources().getDrawable(R.drawable.grzx_wddd_daifukuan));
        // Each order count is turned into a string by concatenation, so a count of 0 becomes "0".
        bean.setNum(orderBean.getWait_pay() + "");
        FunctionBean bean1 = new FunctionBean("待发货", getResources().getDrawable(R.drawable.grzx_wddd_daifahuo));
        bean1.setNum(orderBean.getWait_send() + "");
        FunctionBean bean2 = new FunctionBean("待收货", getResources().getDrawable(R.drawable.grzx_wddd_daishouhuo));
        bean2.setNum(orderBean.getWait_received() + "");
        FunctionBean bean3 = new FunctionBean("待评价", getResources().getDrawable(R.drawable.grzx_wddd_daipingjia));
        bean3.setNum(orderBean.getWait_evaluate() + "");
        FunctionBean bean4 = new FunctionBean("售后", getResources().getDrawable(R.drawable.grzx_wddd_shouhou));
        bean4.setNum(orderBean.getAfter_sale() + "");
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE1, bean));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE1, bean1));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE1, bean2));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE1, bean3));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE1, bean4));
        // This section row sits at index 6, the first position past the span cutoff, so from here
        // on items use the four-per-row width.
        data.add(new MineSectionMultipleItem(true, "常用模块", false));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("我的积分", getResources().getDrawable(R.drawable.grzx_cymk_wodejifen))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("我的邀请码", getResources().getDrawable(R.drawable.grzx_cymk_wodeyaoqingma))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("商家入驻", getResources().getDrawable(R.drawable.grzx_cymk_shangjiaruzhu))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("常用地址", getResources().getDrawable(R.drawable.grzx_cymk_changyongdizhi))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("系统设置", getResources().getDrawable(R.drawable.grzx_cymk_xitongshezhi))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("加入钉钉优购", getResources().getDrawable(R.drawable.grzx_cymk_jiarudingdingyougou))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("我的拼团", getResources().getDrawable(R.drawable.grzx_cymk_wodepintuan))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("我的抢购", getResources().getDrawable(R.drawable.grzx_cymk_wodeqianggou))));
        data.add(new MineSectionMultipleItem(MineSectionMultipleItem.TYPE2, new FunctionBean("成为合伙人", getResources().getDrawable(R.drawable.grzx_cymk_chengweihehuoren))));
        // The adapter is set in initData, so this check only matters if a result arrives before
        // initData has run.
        if (null != homeMultipleAdapter) {
            homeMultipleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the pull header; loadData also calls it directly when no request is made.
     */
    @Override
    public void finishRefresh() {
        srl.finishRefresh();
    }

    /**
     * Each of these subscribers reloads only when it receives true, and false is ignored. All of
     * them go through loadData, so they share its login check.
     */
    @Subscriber(tag = "refresh_data")
    public void onRefreshData(boolean refresh) {
        if (refresh) {
            loadData();
        }
    }

    @Subscriber(tag = "refresh_mine_data")
    public void refrshDataList(boolean refresh) {
        if (refresh) {
            loadData();
        }
    }

    @Subscriber(tag = "change")
    public void selectChange(boolean isChange) {
        if (isChange) {
            loadData();
        }
    }
    @Subscriber(tag="refresh_order_data")
    public void refrshList(boolean refresh){
        if (refresh){
            loadData();
        }
    }

    /**
     * Despite the tag name, this only reloads the data; nothing here closes the screen.
     */
    @Subscriber(tag = "finish_view")
    public void refrshData(boolean finish) {
        if (finish) {
            loadData();
        }
    }
    /**
     * Updates only the phone text, with no reload. An empty or null phone leaves the current text
     * in place.
     */
    @Subscriber(tag = "phone")
    public void changePhone(String phone) {
        if (!TextUtils.isEmpty(phone))
        tvUserPhone.setText(phone);
    }
}

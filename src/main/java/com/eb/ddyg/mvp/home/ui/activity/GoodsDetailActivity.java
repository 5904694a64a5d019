/*
 * Shows one product's detail page and drives its purchase actions. initData reads the goods id
 * from the launching intent and asks the presenter for the goods info. requestGoodsInfoSuccess
 * then lays out one of three modes (rush purchase, group buying or normal) and writes labels onto
 * the two bottom buttons. Those labels later act as mode flags: onViewClicked passes them to
 * sureType, which either calls the presenter directly or goes through selectStandard,
 * showStandardDialog and getGoodsPriceSuccess to build a selection before buying, adding to the
 * cart or joining a group. Fields such as selectGoods, goodsBuy, selectSpeId, selectGoodsId,
 * order_id and pingStatus carry state between these dialogs and the later presenter callbacks.
 * Sharing, coupons, favourites, the customer-service call, the banner and lifecycle cleanup hang
 * off the same view.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.app.utils.GsonUtil;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.GoodsSpecBean;
import com.eb.ddyg.bean.GroupBookingEntity;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.bean.SelectGoodsBean;
import com.eb.ddyg.bean.StoreCouponBean;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.common.WebViewUtils;
import com.eb.ddyg.mvp.home.contract.GoodsDetailContract;
import com.eb.ddyg.mvp.home.di.component.DaggerGoodsDetailComponent;
import com.eb.ddyg.mvp.home.presenter.GoodsDetailPresenter;
import com.eb.ddyg.mvp.home.ui.adapter.CommentImageAdapter;
import com.eb.ddyg.mvp.home.ui.adapter.FightListAdapter;
import com.eb.ddyg.mvp.home.ui.adapter.StorCouponAdapter;
import com.eb.ddyg.mvp.home.ui.holder.GoodsDetailBannerViewHolder;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.mine.ui.activity.RushActivity;
import com.eb.ddyg.widget.CountDownView;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.MyRatingBar;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.OnSelectedListener;
import com.eb.ddyg.widget.RoundImageView;
import com.eb.ddyg.widget.ShoppingSelectView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.eb.ddyg.widget.aouto.AutoRollAdapter;
import com.eb.ddyg.widget.aouto.AutoRollRecyclerView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * MVP view for the goods detail screen; setupActivityComponent injects the GoodsDetailPresenter
 * held in mPresenter, and every request in this class goes through it.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {

    /**
     * 商品id ?goodType=1&id=12,1普通商品，2拼团商品，3抢购
     */
    private String goodsId;
    /**
     * Taken from the app component in initData; it loads the shop logo, the commenter's avatar and
     * the goods images shown in the bottom-sheet dialogs.
     */
    private ImageLoader imageLoader;
    /**
     * Mirrors the server's is_collect value, where 1 means collected; requestCollectSuccess flips
     * it on each successful request and swaps the icon to match.
     */
    private boolean isCollect;
    /**
     * Store id copied from the goods info; it feeds the coupon request, the store page extra and
     * the sid of SelectGoodsBean, so it stays null until requestGoodsInfoSuccess has run.
     */
    private String shopId;

    /**
     * Image carousel filled by initBanner; its auto-loop is stopped in onPause and restarted in
     * onResume.
     */
    @BindView(R.id.bvp_banner)
    BannerViewPager<GoodsInfoBean.SlideBean, GoodsDetailBannerViewHolder> bvpBanner;

    /**
     * Shows the current slide as "position/total", and setBannerCountLocation moves its top margin
     * depending on whether the countdown bar is shown.
     */
    @BindView(R.id.tvBannerCount)
    TextView tvBannerCount;
    @BindView(R.id.countdownView)
    CountDownView countdownView;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Renders the HTML goods description; onDestroy detaches and destroys it, then sets the field
     * to null.
     */
    @BindView(R.id.web_goods)
    WebView webGoods;
    /**
     * The scroll listener set in initData watches this view to switch the title bar between
     * transparent and solid.
     */
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;


    @BindView(R.id.av_back)
    ImageView avBack;
    @BindView(R.id.tv_goods_titles)
    TextView tvGoodsTitles;
    @BindView(R.id.ll_goods_titles)
    LinearLayout llGoodsTitles;
    @BindView(R.id.mtv_new_money)
    MoneyTextView mtvNewMoney;
    @BindView(R.id.mtv_potions)
    MoneyTextView mtvPotions;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.tv_goods_titles2)
    TextView tvGoodsTitles2;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.rl_parameter)
    RelativeLayout rlParameter;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ssv)
    MyRatingBar ssv;
    @BindView(R.id.iv_user_img)
    RoundImageView ivUserImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_list_comment_img)
    RecyclerView rlListCommentImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.iv_shop)
    ImageView ivShop;


    @BindView(R.id.ll_share_collect)
    LinearLayout llShareCollect;


    @BindView(R.id.tv_ass)
    TextView tvAss;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_select_standard)
    TextView tvSelectStandard;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.fl_care)
    FrameLayout flCare;
    /**
     * Cart badge text; addBuyCarSuccess parses it as an integer and adds the chosen quantity to
     * it.
     */
    @BindView(R.id.tv_care_num)
    TextView tvCareNum;
    @BindView(R.id.ll_fight)
    LinearLayout llFight;
    @BindView(R.id.tv_fight_num)
    TextView tvFightNum;
    @BindView(R.id.rlv_fight)
    AutoRollRecyclerView rlvFight;
    @BindView(R.id.tv_snapup_rulse)
    TextView tvSnapupRulse;
    @BindView(R.id.rl_snapup_rulse)
    RelativeLayout rlSnapupRulse;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_sates)
    TextView tvSates;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_goods_snapup)
    TextView tvGoodsSnapup;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_potions_tag)
    TextView tvPotionsTag;
    @BindView(R.id.ll_goods_price)
    LinearLayout llGoodsPrice;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;

    //订单
    private String order_id = "";
    /**
     * "1" starts a new group order and "2" joins the existing one in order_id; both values are
     * passed unchanged to buyAssGoods when a group purchase is made.
     */
    private String pingStatus = "1";
    /**
     * Goods id of the chosen spec entry, set by getGoodsInfo and sent with selectSpeId when adding
     * to the cart.
     */
    private String selectGoodsId;
    //商品用户选择
    private String selectGoods;
    /**
     * Copy of selectGoods saved only when the spec dialog is confirmed in "确定" mode; sureType buys
     * with it directly once a spec summary is shown.
     */
    private String goodsBuy;
    /**
     * Quantity in the spec dialog. showStandardDialog resets it to 1 on each opening, and the
     * minus button never takes it below 1.
     */
    private int selectNum = 1;

    /**
     * Points at the quantity view of the most recently built spec dialog; getGoodsInfo, sureType
     * and addBuyCarSuccess read from it, so it is null until that dialog has been shown once.
     */
    private TextView tvSelectNum;
    private TextView dialogGoodsPrice;
    private RoundImageView dialogGoodsImg;
    /**
     * One-element list whose toString becomes selectGoods in getGoodsInfo.
     */
    private List<String> sgData;
    /**
     * Price entry for the current full spec selection. It is null until getGoodsPriceSuccess fills
     * it, and it is reset to null each time the spec dialog opens, so the pay button cannot reuse
     * a price from an earlier dialog.
     */
    private List<GoodsPriceBean.ListBean> mBean;
    /**
     * Points the user currently has, shown as the hint in the rush dialog and sent when the user
     * leaves the points field empty.
     */
    private String user_point;
    /**
     * Points value of the rush offer, shown in the rush dialog and on the price view.
     */
    private String rushPoint;
    private String goodsNewPrice;
    private String goodsImgs;
    private String goodsName;
    private String rushId;
    /**
     * Group price from the assemble data; the spec dialog shows it instead of goodsNewPrice when
     * its type contains "拼团".
     */
    private String assemble_price;
    /**
     * Goods kind from the server: 2 selects the rush layout, 1 the group layout and anything else
     * the normal one; the share dialog maps it to goodType.
     */
    private int is_assemble;
    /**
     * Set true only in the group layout, then passed to ConfirmOrderActivity when an order is
     * placed.
     */
    private boolean isAss = false;
    private List<GoodsInfoBean.AssOrderBean.ListBean> mFightData;
    private String assembleId;
    private String assembleRule;
    private List<StoreCouponBean.ListBean> mCouponData;
    /**
     * Goods kind used in the share link: the share dialog sets 1, 2 or 3 from is_assemble 0, 1 or
     * 2 and keeps the previous value for any other number.
     */
    private int goodType;
    /**
     * Rebuilt on each spec selection with one id per spec group; compared by size with selectIds
     * to decide whether every group has a value.
     */
    private List<String> specIds;
    private List<String> selectIds;
    private List<String> selectValues;
    private String rushRule;
    /**
     * Spec entry id set by getGoodsInfo; add-to-cart requires it to be non-empty.
     */
    private String selectSpeId;
    /**
     * Current spec dialog, kept so addBuyCarSuccess can close it after the cart update.
     */
    private Dialog dialogBuy;
    /**
     * Coupon sheet, built on the first coupon reply and shown again on later replies instead of
     * being rebuilt.
     */
    private Dialog dialogCoupon;
    /**
     * Adapter for the auto-rolling group list; it is created once and released in onDestroy.
     */
    private AutoRollAdapter mAdapter;
    private List<String> commentImgData;
    private CommentImageAdapter commentImageAdapter;
    private Dialog fightListDialog;
    private RecyclerView rlvFightList;
    private FightListAdapter fightListAdapter;
    private StorCouponAdapter storCouponAdapter;
    /**
     * Display entries appended by initAssmbleData, one per open group order.
     */
    private List<GroupBookingEntity> fighData = new ArrayList<>();
    private String storeName;
    private Dialog rushDialog;
    /**
     * Created lazily by showLoading and reused by every later show and hide.
     */
    private SweetAlertDialog loadingDialog;

    /**
     * Starts this screen with the "goodsId" extra, which is the only intent value initData reads.
     */
    public static void luanch(Context context, String goodsId) {
        ArmsUtils.startActivity(new Intent(context, GoodsDetailActivity.class)
                .putExtra("goodsId", goodsId));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects it,
        // which sets the mPresenter used by loadData and every click handler.
        DaggerGoodsDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource the base activity inflates before the ButterKnife-bound views are used
        // in initData.
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The id is stored before loadData runs because requestGoodsInfo, collect, coupons,
        // comments and the share link all use it.
        goodsId = getIntent().getStringExtra("goodsId");
        // Draws the original price with a strike-through so it reads as the old price next to the
        // sale price.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's hit rectangle is passed to getLocalVisibleRect, which returns
                // true while any part of the banner is still on screen.
                Rect scrollBounds = new Rect();
                nsv.getHitRect(scrollBounds);
                if (bvpBanner.getLocalVisibleRect(scrollBounds)) {//轮播图可见时
                    // While the banner shows, the floating title is hidden and the bar is
                    // transparent over the image; once it scrolls off, the title and a solid
                    // background appear. Both branches set the same back icon.
                    tvGoodsTitles.setVisibility(View.GONE);
                    llGoodsTitles.setBackgroundResource(R.color.transparent);
                    avBack.setImageResource(R.drawable.nav_btn_back_black);
                } else {
                    tvGoodsTitles.setVisibility(View.VISIBLE);
                    llGoodsTitles.setBackgroundResource(R.drawable.line_f5);
                    avBack.setImageResource(R.drawable.nav_btn_back_black);
                }
            }
        });
        // The adapter holds this same list object, so requestGoodsInfoSuccess can clear and refill
        // it and then just call notifyDataSetChanged.
        commentImgData = new ArrayList<>();
        if (commentImageAdapter == null) {
            commentImageAdapter = new CommentImageAdapter(commentImgData,this);
        } else {
            commentImageAdapter.notifyDataSetChanged();
        }
        // Comment images are laid out four per row.
        rlListCommentImg.setLayoutManager(new GridLayoutManager(this, 4));
        rlListCommentImg.setAdapter(commentImageAdapter);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Both lists are created before loadData, so the info and coupon callbacks can clear and
        // refill them rather than replace them.
        mCouponData = new ArrayList<>();
        mFightData = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        assert mPresenter != null;

        // The goods info reply is rendered by requestGoodsInfoSuccess, which builds the whole page
        // from it.
        mPresenter.requestGoodsInfo(goodsId);
    }

    /**
     * Styles the hour, minute and second cells with white text on the time background and black
     * colons, then starts counting from the given countdown value. When it reaches the end, the
     * end listener finishes the activity, so the page closes once the rush or group window runs
     * out.
     */
    private void startCountDownTime(long time) {

        countdownView.setCountTime(time)
                .setHourTvBackgroundRes(R.drawable.time_bg)
                .setHourTvTextColorHex("#FFFFFF")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(13)
                .setHourColonTvBackgroundColorHex("#00FFFFFF")
                .setHourColonTvSize(13, 0)
                .setHourColonTvTextColorHex("#000000")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(13)

                .setMinuteTvBackgroundRes(R.drawable.time_bg)
                .setMinuteTvTextColorHex("#FFFFFF")
                .setMinuteTvTextSize(13)
                .setMinuteColonTvSize(13, 0)
                .setMinuteColonTvTextColorHex("#000000")
                .setMinuteColonTvTextSize(13)

                .setSecondTvBackgroundRes(R.drawable.time_bg)
                .setSecondTvTextColorHex("#FFFFFF")
                .setSecondTvTextSize(13)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        Timber.e("倒计时结束");
                        killMyself();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared, removed from its parent, stopped, stripped of its clients and
        // destroyed, then set to null so nothing later touches the destroyed instance.
        if (webGoods != null) {
            webGoods.clearHistory();
            ((ViewGroup) webGoods.getParent()).removeView(webGoods);
            webGoods.stopLoading();
            webGoods.setWebChromeClient(null);
            webGoods.setWebViewClient(null);
            webGoods.destroy();
            webGoods = null;
        }
        if (countdownView != null) {
            // Stops the timer started by startCountDownTime, since its end listener calls
            // killMyself.
            countdownView.stopCountDown();
        }
        // Halts the auto-rolling group list before its adapter is torn down.
        if (rlvFight != null) {
            rlvFight.stop();
        }
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        DefaultAdapter.releaseAllHolder(rlvFight);
        // The lists are cleared and nulled after the adapters are released; any callback that
        // touches mFightData or mCouponData must run before onDestroy.
        if (mFightData != null) {
            mFightData.clear();
            mFightData = null;
        }
        if (mCouponData != null) {
            mCouponData.clear();
            mCouponData = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Keeps one loading dialog and shows it only when it is not already visible, so repeated
        // loading calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called; otherwise it asks the dialog to animate
        // out and dismisses it.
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


    @OnClick({R.id.tv_share, R.id.tv_collect, R.id.tv_go_shop, R.id.fl_care, R.id.rl_comment, R.id.rl_standard, R.id.iv_kefu,
            R.id.tv_add_cart, R.id.tv_buy, R.id.av_back, R.id.rl_snapup_rulse, R.id.rl_parameter, R.id.tv_fight_num, R.id.iv_shop, R.id.rl_coupon
    })
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, so a burst of taps triggers at most one request or
        // dialog.
        if (ClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.av_back:
                killMyself();
                break;
            // Opens the spec dialog in "确定" mode, where the pay button only records the selection
            // in tvSelectStandard and goodsBuy.
            case R.id.rl_standard://选择商品规格
                selectStandard("确定");
                break;
            case R.id.rl_coupon://优惠券
                assert mPresenter != null;
                // Needs shopId from the goods info; the reply is handled by
                // requestStoreCouponSuccess.
                mPresenter.requestStoreCoupon(shopId, goodsId);
                break;
            case R.id.rl_snapup_rulse://抢购规则
                // The label was set by requestGoodsInfoSuccess: "拼团规则" in the group layout and the
                // rush rules label in the rush layout. It picks which rule text is opened, and an
                // empty rule text only shows a message.
                if (TextUtils.equals(tvSnapupRulse.getText().toString().trim(), "拼团规则")) {
                    if (TextUtils.isEmpty(assembleRule)) {
                        showMessage("无拼团规则");
                        return;
                    }
                    AgreementActivity.luanch(this, tvSnapupRulse.getText().toString().trim(), assembleRule);
                } else {
                    if (TextUtils.isEmpty(rushRule)) {
                        showMessage("无" + tvSnapupRulse.getText().toString().trim());
                        return;
                    }
                    AgreementActivity.luanch(this, tvSnapupRulse.getText().toString().trim(), rushRule);
                }
                break;
            // Both the text and the shop icon open the store page with the id and name taken from
            // the goods info.
            case R.id.tv_go_shop://店铺详情
            case R.id.iv_shop:
                ArmsUtils.startActivity(new Intent(this, StoreDetailActivity.class)
                        .putExtra("storeId", shopId).putExtra("storeName", storeName));
                break;
            case R.id.rl_comment://查看全部评价
                CommentActivity.launch(this, goodsId);
                break;
            case R.id.tv_add_cart://加入购物车
                // The button's current label is passed as the mode, because
                // requestGoodsInfoSuccess writes different labels per goods kind and sureType
                // branches on them.
                sureType(tvAddCart.getText().toString().trim());
                break;
            case R.id.tv_buy://立即购买
                sureType(tvBuy.getText().toString().trim());
                break;
            case R.id.tv_collect://收藏
                assert mPresenter != null;
                mPresenter.requestCollect(goodsId);
                break;
            case R.id.tv_share://分享
                showDialogInvitation();
                break;
            case R.id.fl_care://购物车
                // Posts 2 with the "jump_car" tag before starting MainActivity and finishing, so
                // the main screen can switch to the cart.
                EventBus.getDefault().post(2, "jump_car");
                ArmsUtils.startActivity(MainActivity.class);
                killMyself();
                break;
            case R.id.iv_kefu://客服
                Timber.e("客服");
                assert mPresenter != null;
                // The returned number is shown by requestPhoneSuccess in a call dialog.
                mPresenter.requestPhone();
                break;
            case R.id.tv_fight_num://拼团列表
                showFightDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 分享弹窗
     */
    private void showDialogInvitation() {
        // Only logs the share platforms the SDK reports; nothing below depends on the list.
        List<String> platformList = JShareInterface.getPlatformList();
        Timber.e(TextUtils.join(",", platformList));
        DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_inivtation;
            }

            @Override
            public void initView(final Dialog dialog, View conentView) {
                TextView tvQQ = conentView.findViewById(R.id.tv_qq);
                TextView tvWx = conentView.findViewById(R.id.tv_wx);
                TextView tvWxFriend = conentView.findViewById(R.id.tv_wx_friend);
                ImageView ivClose = conentView.findViewById(R.id.iv_close);

                // Maps the server kind to the share link's goodType: is_assemble 0, 1, 2 becomes
                // 1, 2, 3, matching the field comment on goodsId.
                switch (is_assemble) {
                    case 0:
                        goodType = 1;
                        break;
                    case 1:
                        goodType = 2;
                        break;
                    case 2:
                        goodType = 3;
                        break;
                    default:
                        break;
                }

                // This ShareParams object is captured by both WeChat handlers below and carries
                // the link built from goodType and goodsId.
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                shareParams.setUrl("http://mall.example/dist/#/goods_details?goodType=" + goodType + "&id=" + goodsId);
                shareParams.setTitle(goodsName);
                shareParams.setText("商品");
                // The goods image is downloaded as a bitmap on a background thread, and the result
                // is stored into the shared ShareParams the WeChat and Moments handlers send.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //这里是耗时方法
                        shareParams.setImageData(MyUtils.returnBitMap(goodsImgs));
                    }
                }).start();
                Timber.e("分享图片》》》》" + goodsImgs);
                ivClose.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvWx.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Sharing is attempted only when the WeChat client checks as valid;
                        // otherwise a message asks the user to check the install.
                        boolean clientValid = JShareInterface.isClientValid(Wechat.Name);
                        if (!clientValid) {
                            showMessage("检查是否安装微信");
                        } else {
                            JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Timber.e(platform.getName());
                                }

                                @Override
                                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                    Timber.e(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Timber.e(platform.getName());
                                }
                            });
                        }
                    }
                });

                tvWxFriend.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Moments uses the same shared parameters as the WeChat chat share and
                        // differs only in the platform name.
                        boolean clientValid = JShareInterface.isClientValid(WechatMoments.Name);
                        if (!clientValid) {
                            showMessage("检查是否安装微信");
                        } else {
                            JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Timber.e(platform.getName());
                                }

                                @Override
                                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                    Timber.e(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Timber.e(platform.getName());
                                }
                            });

                        }
                    }
                });

                tvQQ.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        boolean clientValid = JShareInterface.isClientValid(QQ.Name);
                        if (!clientValid) {
                            showMessage("检查是否安装QQ");
                        } else {
                            // QQ builds its own ShareParams with the image URL instead of the
                            // downloaded bitmap; it shadows the outer one in this handler.
                            ShareParams shareParams = new ShareParams();
                            shareParams.setShareType(3);
                            shareParams.setUrl("http://mall.example/dist/#/goods_details?goodType=" + goodType + "&id=" + goodsId);
                            shareParams.setTitle(goodsName);
                            shareParams.setText("商品");
                            shareParams.setImageUrl(goodsImgs);
                            JShareInterface.share(QQ.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Timber.e(platform.getName());
                                }

                                @Override
                                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                    Timber.e(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Timber.e(platform.getName());
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * 拼团列表
     */
    private void showFightDialog() {
        // Bottom sheet listing open group orders from mFightData. Tapping one sets order_id and
        // pingStatus "2" and then opens the spec dialog, dismissing this sheet first.
        fightListDialog = DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {

            @Override
            public int getLayoutId() {
                return R.layout.fight_list;
            }

            @Override
            public void initView(final Dialog dialog, View conentView) {

                rlvFightList = conentView.findViewById(R.id.rlv_fight_list);
                // The adapter is created once over mFightData and only refreshed on later
                // openings, because requestGoodsInfoSuccess refills that same list.
                if (fightListAdapter == null) {
                    fightListAdapter = new FightListAdapter(GoodsDetailActivity.this, mFightData);
                } else {
                    fightListAdapter.notifyDataSetChanged();
                }
                rlvFightList.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                rlvFightList.setAdapter(fightListAdapter);
                fightListAdapter.setFightListener(new FightListAdapter.FightListener() {
                    @Override
                    public void onClick(String assOrderId) {
                        Timber.e("拼团id??>>>" + assOrderId);
                        // Joining an existing group: the order id and status "2" are kept in
                        // fields because buyAssGoods reads them only later, from the spec dialog's
                        // pay button.
                        order_id = assOrderId;
                        pingStatus = "2";
                        selectStandard("参与拼团");
                    }
                });
            }

            @Override
            public void onDismiss() {
                // Releases the list's view holders when the sheet closes.
                if (rlvFightList != null) {
                    DefaultAdapter.releaseAllHolder(rlvFightList);
                }
            }
        });
    }

    /**
     * Branch order matters. The rush labels are handled first. Otherwise, if no spec summary is
     * shown yet, the spec dialog opens with the label as its type and order_id and pingStatus are
     * reset so a group buy starts a new group. Only when a summary exists is goodsBuy bought
     * directly or the cart request sent. For example, the group layout writes "￥19.9\n拼团购买" on
     * tvBuy and hides the spec row, so tvSelectStandard stays empty and the tap always opens the
     * dialog with a type containing "拼团".
     */
    private void sureType(String typeBtn) {
        if (TextUtils.equals(typeBtn, "手动抢购")) {
            showRushPointDialog("手动抢购");
        } else if (TextUtils.equals(typeBtn, "设置自动抢购")) {
            showRushPointDialog("设置自动抢购");
        } else if (TextUtils.equals(typeBtn, "取消自动抢购")) {
            assert mPresenter != null;
            // Uses the rush id from the goods info; cancelRushSuccess then restores the "设置自动抢购"
            // label.
            mPresenter.cancelRush(rushId);
        } else if (TextUtils.isEmpty(tvSelectStandard.getText().toString().trim())) {
            order_id = "";
            pingStatus = "1";
            selectStandard(typeBtn);
        } else if (typeBtn.equals("立即购买")) {
            assert mPresenter != null;
            mPresenter.buyGoods("0", goodsBuy);
        } else if (typeBtn.equals("加入购物车")) {
            assert mPresenter != null;
            // Spec id and goods id come from the last getGoodsInfo call, and the quantity from the
            // last spec dialog.
            mPresenter.requestAddBuyCar(selectSpeId,
                    selectGoodsId, tvSelectNum.getText().toString());
        }
    }

    /**
     * 抢购弹窗
     *
     * @param bntType 按钮类型，手动抢购还是自动抢购
     */
    private void showRushPointDialog(final String bntType) {
        // One sheet serves both manual and automatic rush; bntType becomes the button label and
        // chooses the mode sent with the request.
        rushDialog = DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {

            @Override
            public int getLayoutId() {
                return R.layout.rush_point;
            }

            @Override
            public void initView(final Dialog dialog, View conentView) {
                TextView tvGoodsName = conentView.findViewById(R.id.tv_text);
                TextView tvIngtegral = conentView.findViewById(R.id.tv_integral);
                RoundImageView ivGoodsImg = conentView.findViewById(R.id.iv_goods_img);
                EditText etPoint = conentView.findViewById(R.id.et_point);
                final ImageView ivClose = conentView.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The hint shows the points available, and that value is also the fallback when
                // the field is left empty.
                etPoint.setHint("当前可用积分:" + user_point);
                tvIngtegral.setText(rushPoint);
                Button btPay = conentView.findViewById(R.id.bt_pay);
                btPay.setText(bntType);
                imageLoader.loadImage(GoodsDetailActivity.this, ImageConfigImpl
                        .builder()
                        .url(goodsImgs)
                        .errorPic(R.drawable.img_defaultimg)
                        .imageView(ivGoodsImg)
                        .build());
                tvGoodsName.setText(goodsName);

                btPay.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // An empty field falls back to user_point. For example, with nothing typed
                        // and user_point "300", "300" is sent. If both are empty, the tap does
                        // nothing.
                        String etPoints = etPoint.getText().toString().trim();
                        String point;
                        if (TextUtils.isEmpty(etPoints)) {
                            point = user_point;
                        } else {
                            point = etPoints;
                        }
                        if (TextUtils.isEmpty(point)) {
                            return;
                        }
                        if (TextUtils.equals(bntType, "手动抢购")) {
                            assert mPresenter != null;
                            // Mode "2" is manual and "1" is automatic; requestRushSuccess checks
                            // for "1" to switch the bottom button to the cancel label.
                            mPresenter.requestRush(rushId, point, "2");
                        } else if (TextUtils.equals(bntType, "设置自动抢购")) {
                            assert mPresenter != null;
                            mPresenter.requestRush(rushId, point, "1");
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Closes the group list sheet if it exists, then asks for the spec data;
     * requestGoodsSpecSuccess passes the same type on to showStandardDialog.
     */
    private void selectStandard(String type) {
        if (fightListDialog != null) {
            fightListDialog.dismiss();
        }
        assert mPresenter != null;
        mPresenter.requestGoodsSpec(type, goodsId);
    }

    /**
     * 选择规格-底部弹窗
     */
    private void showStandardDialog(final String type, final GoodsSpecBean goodsSpecBean) {
        // Every opening starts from a clean selection: new id lists, empty selectGoods and
        // goodsBuy, quantity 1 and no price entry. A price or selection from an earlier dialog
        // therefore cannot be paid for.
        specIds = new ArrayList<>();
        selectIds = new ArrayList<>();
        selectValues = new ArrayList<>();
        selectGoods = "";
        goodsBuy = "";
        selectNum = 1;
        mBean = null;
        dialogBuy = DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_standard;
            }

            @Override
            public void initView(final Dialog dialog, View conentView) {
                TextView tvGoodsName = conentView.findViewById(R.id.tv_text);
                tvSelectNum = conentView.findViewById(R.id.tv_select_num);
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
                // Group labels are long spannable texts, so they are matched by substring and
                // replaced with a short button label; any other type is used as the label itself.
                if (type.contains("单独")) {
                    btPay.setText("单独购买");
                } else if (type.contains("拼团")) {
                    btPay.setText("拼团购买");
                } else {
                    btPay.setText(type);
                }
                imageLoader.loadImage(GoodsDetailActivity.this, ImageConfigImpl
                        .builder()
                        .url(goodsImgs)
                        .errorPic(R.drawable.img_defaultimg)
                        .imageView(dialogGoodsImg)
                        .build());
                tvGoodsName.setText(goodsName);
                // Group modes show the group price first; the other modes show the sale price
                // until a price reply for the chosen spec replaces it.
                if (type.contains("拼团")) {
                    dialogGoodsPrice.setText(assemble_price);
                } else {
                    dialogGoodsPrice.setText(goodsNewPrice);
                }
                tvSelectNum.setText(selectNum + "");
                tvLess.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The quantity never drops below 1; the text is rewritten even when
                        // nothing changed.
                        if (selectNum > 1) {
                            selectNum--;
                        }
                        tvSelectNum.setText(String.valueOf(selectNum));
                    }
                });
                tvAdd.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The plus button has no upper bound in this code.
                        selectNum++;
                        tvSelectNum.setText(String.valueOf(selectNum));
                    }
                });
                ShoppingSelectView shoppingSelectView = conentView.findViewById(R.id.ssv_select);
                shoppingSelectView.setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(String specName, String valueName, int groupPosition, int position,
                                           GoodsSpecBean.ListBean bean, List<GoodsSpecBean.ListBean> mData) {
                        // Rebuilds all three lists from the full spec data on each tap, adding one
                        // spec id per group and one id and value per selected option.
                        selectIds.clear();
                        specIds.clear();
                        selectValues.clear();
                        for (int k = 0; k < mData.size(); k++) {
                            GoodsSpecBean.ListBean listBean = mData.get(k);
                            specIds.add("" + listBean.getId());
                            List<GoodsSpecBean.ListBean.ValuesBean> values = listBean.getValues();
                            for (int i = 0; i < values.size(); i++) {
                                if (values.get(i).isSelect()) {
                                    selectIds.add("" + values.get(i).getId());
                                    selectValues.add(values.get(i).getValue());
                                }
                            }
                        }
                        // The price is requested only once the counts match. For example, two
                        // groups with one option picked in each give two spec ids and two selected
                        // ids, so the ids are sent comma-joined, such as "5,9".
                        if (specIds.size() == selectIds.size()) {
                            if (type.contains("拼团")) {
                                assert mPresenter != null;
                                // Group modes ask for the group price with the assemble id and the
                                // mode type; all other modes use the plain price request.
                                mPresenter.requestAssPrice(TextUtils.join(",", selectIds), assembleId, type);
                            } else {
                                assert mPresenter != null;
                                mPresenter.requestGoodsPrice(TextUtils.join(",", selectIds));
                                Timber.e(TextUtils.join(",", selectIds));
                            }
                            Timber.e(selectIds.toString());
                        }
                    }
                });

                // The data is set after the listener, so selection taps inside the view report
                // back through onSelected above.
                shoppingSelectView.setData(goodsSpecBean.getList());
                btPay.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Nothing proceeds without a price entry. getGoodsInfo then rebuilds
                        // selectGoods, selectSpeId and selectGoodsId from it and the current
                        // quantity.
                        if (mBean != null && mBean.size() != 0) {
                            getGoodsInfo(mBean.get(0));
                        } else {
                            showMessage("请选择规格");
                            return;
                        }
                        // Confirm mode writes the chosen values to tvSelectStandard and saves
                        // goodsBuy; after that, sureType buys or adds to the cart without
                        // reopening this dialog.
                        if (type.equals("确定")) {
                            if (specIds.size() == selectIds.size()) {
                                tvSelectStandard.setText(TextUtils.join(",", selectValues));
                            }
                            goodsBuy = selectGoods;
                            dialog.dismiss();
                            Timber.e("选择商品信息》" + goodsBuy);
                        } else if (type.equals("立即购买") || type.contains("单独")) {
                            if (TextUtils.isEmpty(selectGoods)) {
                                showMessage("未选择规格");
                            } else {
                                assert mPresenter != null;
                                mPresenter.buyGoods("0", selectGoods);
                                dialog.dismiss();
                            }
                        } else if (type.equals("加入购物车")) {
                            if (TextUtils.isEmpty(selectSpeId) || TextUtils.isEmpty(selectGoodsId)) {
                                showMessage("未选择规格");
                            } else {
                                assert mPresenter != null;
                                mPresenter.requestAddBuyCar(selectSpeId,
                                        selectGoodsId, tvSelectNum.getText().toString().trim());
                            }
                        } else if (type.contains("拼团")) {
                            if (TextUtils.isEmpty(selectGoods)) {
                                showMessage("未选择规格");
                            } else {
                                assert mPresenter != null;
                                // order_id and pingStatus are either "" and "1" from sureType
                                // (start a new group) or an order id and "2" from a group list tap
                                // (join that group).
                                mPresenter.buyAssGoods(order_id, pingStatus, "0", selectGoods);
                                dialog.dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 根据选择
     */
    private void getGoodsInfo(GoodsPriceBean.ListBean bean) {
        // Builds the one-item order description for the chosen spec entry: the store id as sid,
        // plus goods id, quantity text and spec id. The entry's ids are also kept in selectGoodsId
        // and selectSpeId. The resulting string is put in a one-element list, whose toString wraps
        // it in square brackets to give selectGoods.
        SelectGoodsBean selectGoodsBean = new SelectGoodsBean();
        sgData = new ArrayList<>();
        sgData.clear();
        List<SelectGoodsBean.GoodsInfoBean> goodsInfoList = new ArrayList<>();
        goodsInfoList.clear();
        SelectGoodsBean.GoodsInfoBean goodsInfoBean = new SelectGoodsBean.GoodsInfoBean();
        selectGoodsBean.setSid(shopId);
        selectGoodsId = bean.getGid();
        goodsInfoBean.setGoods_id(bean.getGid());
        goodsInfoBean.setNum(tvSelectNum.getText().toString().trim());
        selectSpeId = bean.getId();
        goodsInfoBean.setSpec_id(selectSpeId);
        goodsInfoList.add(goodsInfoBean);
        selectGoodsBean.setGoods_info(goodsInfoList);
        String tbJsonBean = selectGoodsBean.toString();
        String jsonGoods = GsonUtil.getObject(tbJsonBean, String.class);
        sgData.add(jsonGoods);
        selectGoods = sgData.toString();
        Timber.e(selectGoods);
    }

    /**
     * An EventBus post tagged "main_1" finishes this screen.
     */
    @Subscriber(tag = "main_1")
    public void closeView(int value) {
        killMyself();
    }

    @Override
    public void requestGoodsInfoSuccess(GoodsInfoBean goodsInfoBean) {
        // Stored for the rush dialog's hint and its empty-field fallback.
        user_point = goodsInfoBean.getUser_point();
        int isCollect1 = goodsInfoBean.getIs_collect();
        // 1 marks the goods as collected; any other value shows the plain icon.
        if (isCollect1 == 1) {
            isCollect = true;
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.spxq_shoucang), null, null);
        } else {
            isCollect = false;
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.xihuan), null, null);
        }
        List<GoodsInfoBean.SlideBean> slide = goodsInfoBean.getSlide();
        initBanner(slide);
        GoodsInfoBean.InfoBean info = goodsInfoBean.getInfo();
        is_assemble = info.getIs_assemble();
        String sales = info.getSales();//销量
        // Rules are captured even when the rush or group layout is not chosen below, but the rules
        // row is only visible in those layouts.
        GoodsInfoBean.InfoBean.RushBean rush = info.getRush();
        if (rush != null) {
            rushRule = rush.getRule();
        }
        GoodsInfoBean.InfoBean.AssembleBean assemble = info.getAssemble();
        if (assemble != null) {
            assembleRule = assemble.getRule();
        }

        // The rush layout needs is_assemble 2, rush data and a non-zero countdown. For example,
        // is_assemble 2 with countdown 0 skips the group check (which requires 1) and falls
        // through to the normal layout.
        if (is_assemble == 2 && rush != null && rush.getCountdown() != 0L) {//开抢商品
            tvSates.setText("月销" + sales);//销量
            tvSnapupRulse.setText("抢购规则");
            rlStandard.setVisibility(View.GONE);
            rlSnapupRulse.setVisibility(View.VISIBLE);
            tvGoodsSnapup.setVisibility(View.VISIBLE);
            llGoodsPrice.setVisibility(View.GONE);

            llCountdown.setVisibility(View.VISIBLE);
            tvAddCart.setText("手动抢购");
            tvAddCart.setTextColor(getResources().getColor(R.color.white));
            tvAddCart.setBackgroundResource(R.drawable.btn_bg2);
            // A non-zero auto-rush flag means automatic rush is already set, so only the cancel
            // button is shown and the manual button is hidden.
            int is_auto_rush = goodsInfoBean.getIs_auto_rush();//是否自动抢购
            if (is_auto_rush != 0) {
                tvBuy.setText("取消自动抢购");
                tvAddCart.setVisibility(View.GONE);
                tvBuy.setTextColor(Color.parseColor("#BABFCD"));
                tvBuy.setBackgroundResource(R.drawable.r10_line_ba_bg);
            } else {
                tvBuy.setText("设置自动抢购");
                tvAddCart.setVisibility(View.VISIBLE);
                tvBuy.setTextColor(Color.parseColor("#FFFFFF"));
                tvBuy.setBackgroundResource(R.drawable.btn_bg);
            }

            if (rush != null) {
                String reward_0 = rush.getReward_0();//成功抢购奖励积分
                if (!TextUtils.isEmpty(reward_0)) {
                    tvGoodsSnapup.setText("成功抢购奖励当前积分" + reward_0 + "%");
                }
                long countdown = rush.getCountdown();
                // A countdown of -1 leaves the timer stopped; 0 never reaches this point because
                // of the branch condition.
                if (countdown != -1) {
                    startCountDownTime(countdown);
                }
                // The rush id is needed later by requestRush and cancelRush.
                rushId = rush.getId();
                rushPoint = rush.getPoint();
                mtvPotions.setRightText(rushPoint);
            }
        } else if (is_assemble == 1 && assemble != null && assemble.getCountdown() != 0L) {//拼团
            tvSates.setText("已拼" + sales);
            isAss = true;
            llFight.setVisibility(View.VISIBLE);
            rlStandard.setVisibility(View.GONE);
            rlSnapupRulse.setVisibility(View.VISIBLE);
            llGoodsPrice.setVisibility(View.GONE);
            llCountdown.setVisibility(View.VISIBLE);
            tvSnapupRulse.setText("拼团规则");
            tvGoodsSnapup.setVisibility(View.GONE);
            tvPotionsTag.setVisibility(View.GONE);
            tvAss.setVisibility(View.VISIBLE);
            tvAddCart.setTextColor(Color.parseColor("#ffffffff"));
            tvAddCart.setBackgroundResource(R.drawable.btn_bg2);
            tvBuy.setTextColor(Color.parseColor("#ffffffff"));
            tvBuy.setBackgroundResource(R.drawable.btn_bg);

            if (assemble != null) {
                assembleId = assemble.getId();
                tvAss.setText(assemble.getAssemble_person() + "人拼团");
                assemble_price = assemble.getAssemble_price();//拼团价格
                // The text is "￥", the price, a newline and four label characters. Spans split it
                // as the first char, the middle, and the last four. For price "19.9" the length is
                // 10, giving spans 0-1, 1-6 (price plus newline) and 6-10.
                SpannableString string = new SpannableString("￥" + assemble.getAssemble_price() + "\n拼团购买");
                string.setSpan(new TextAppearanceSpan(this, R.style.style_tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new TextAppearanceSpan(this, R.style.style_text), 1, string.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new TextAppearanceSpan(this, R.style.style_text_end), string.length() - 4, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBuy.setPadding(0, ArmsUtils.dip2px(this, 5), 0, ArmsUtils.dip2px(this, 5));
                tvBuy.setText(string, TextView.BufferType.SPANNABLE);

                // The single-purchase label is built the same way from the normal sale price;
                // sureType later matches it by "单独".
                SpannableString string2 = new SpannableString("￥" + info.getSales_price() + "\n单独购买");
                string2.setSpan(new TextAppearanceSpan(this, R.style.style_tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string2.setSpan(new TextAppearanceSpan(this, R.style.style_text), 1, string2.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string2.setSpan(new TextAppearanceSpan(this, R.style.style_text_end), string2.length() - 4, string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAddCart.setPadding(0, ArmsUtils.dip2px(this, 5), 0, ArmsUtils.dip2px(this, 5));
                tvAddCart.setText(string2, TextView.BufferType.SPANNABLE);
                mtvPotions.setLeftText("￥");
                mtvPotions.setRightText(assemble.getAssemble_price());
                Timber.e("倒计时时间》》》" + assemble.getCountdown());
                startCountDownTime(assemble.getCountdown());
            }
            // Assumes assemble_order is present whenever the group layout is chosen.
            tvFightNum.setText(goodsInfoBean.getAssemble_order().getCount() + "人正在拼团");
            List<GoodsInfoBean.AssOrderBean.ListBean> list = goodsInfoBean.getAssemble_order().getList();

            // mFightData is refilled in place because the group list sheet's adapter holds this
            // same list; an empty list hides the whole section.
            mFightData.clear();
            mFightData.addAll(list);
            if (list.isEmpty()) {
                llFight.setVisibility(View.GONE);
            } else {
                initAssmbleData(list);
            }
        } else {//普通商品
            tvSates.setText("月销" + sales);
            rlStandard.setVisibility(View.VISIBLE);
            llCountdown.setVisibility(View.GONE);
            rlSnapupRulse.setVisibility(View.GONE);
            tvGoodsSnapup.setVisibility(View.GONE);
            llGoodsPrice.setVisibility(View.VISIBLE);

            tvAddCart.setText("加入购物车");
            tvAddCart.setBackgroundResource(R.drawable.r10_line_bg);
            tvBuy.setText("立即购买");
            tvBuy.setBackgroundResource(R.drawable.btn_bg);
        }
        // These fields are filled for every goods kind; goodsImgs and goodsName feed the dialogs
        // and sharing, and goodsNewPrice is the default price in the spec dialog.
        goodsImgs = info.getImage();//图片
        goodsName = info.getName();//名称
        goodsNewPrice = info.getSales_price();
        String price = info.getPrice();
        mtvNewMoney.setRightText(goodsNewPrice);
        tvOldMoney.setText(price);
        tvGoodsTitles2.setText(goodsName);
        tvGoodsTitles.setText(goodsName);
        tvExpress.setText("快递" + info.getFreight().getFirst_price());
        String description = info.getDescription();
        // The HTML description is rendered into the WebView through WebViewUtils.
        WebViewUtils.getHtmlStr(description, webGoods);
        GoodsInfoBean.StoreBean store = goodsInfoBean.getStore();
        // Sets shopId and storeName, which the coupon, store page and order-building code all read
        // later.
        shopId = store.getId();
        storeName = store.getName();
        String shopImgUrl = store.getImage();
        imageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(shopImgUrl)
                .errorPic(R.drawable.img_defaultimg)
                .imageView(ivShopImg)
                .build());
        tvShopName.setText(storeName);
        String goodsCount = store.getGoodsCount();
        tvGoodsNum.setText("商品数量:" + goodsCount);
        GoodsInfoBean.CommentBean comment = goodsInfoBean.getComment();
        // A non-zero count shows one sample comment (comment.getList() holds a single entry); zero
        // hides the block and shows the "暂无评论" text.
        if (comment.getCount() != 0) {//有评论
            GoodsInfoBean.CommentBean.ListBean list = comment.getList();
            GoodsInfoBean.CommentBean.ListBean.UserBean user = list.getUser();
            String created_at = list.getCreated_at_format();
            String portrait = user.getPortrait();
            String nickname = user.getUsername();
            tvTime.setText(created_at);
            imageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .url(portrait)
                    .errorPic(R.drawable.img_defaultimg)
                    .imageView(ivUserImg)
                    .build());
            tvName.setText(nickname);
            String score = list.getScore();//星级评分
            // The score arrives as a string and is parsed with Float.valueOf for the rating bar.
            ssv.setStarRating(Float.valueOf(score));
            tvComment.setText(list.getContent());
            List<String> images = list.getImages();
            // When the images list is null, the grid keeps its previous contents.
            if (images != null){
                commentImgData.clear();
                commentImgData.addAll(images);
                if (commentImageAdapter != null){
                    commentImageAdapter.notifyDataSetChanged();
                }
            }
            llComment.setVisibility(View.VISIBLE);
            tvCommentNum.setText(comment.getCount() + "人评论");
            tvCommentNum.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {//无评论
            tvCommentNum.setText("暂无评论");
            llComment.setVisibility(View.GONE);
        }
        // Runs last because the margin depends on llCountdown's visibility, which the branches
        // above decide.
        setBannerCountLocation();
    }

    /**
     * Places the slide counter above the bottom of the banner: a 270dp top margin when the
     * countdown bar is visible and 320dp when it is not, with a 10dp right margin in both cases.
     */
    private void setBannerCountLocation() {
        tvBannerCount.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tvBannerCount.getLayoutParams();
        if (llCountdown.getVisibility() == View.VISIBLE) {
            lp.setMargins(0, ArmsUtils.dip2px(getApplicationContext(), 270), ArmsUtils.dip2px(getApplicationContext(), 10), 0);
        } else {
            lp.setMargins(0, ArmsUtils.dip2px(getApplicationContext(), 320), ArmsUtils.dip2px(getApplicationContext(), 10), 0);
        }
        tvBannerCount.setLayoutParams(lp);
    }

    @Override
    public void requestGoodsSpecSuccess(String type, GoodsSpecBean goodsSpecBean) {
        // The type chosen at the tap (confirm, buy, cart, single or group) is carried through to
        // the dialog, which uses it for the label, the price and the pay action.
        showStandardDialog(type, goodsSpecBean);
    }

    @Override
    public void getGoodsPriceSuccess(GoodsPriceBean goodsPriceBean) {
        // Updates the open dialog's price and image for the chosen spec and stores the entry as a
        // one-element mBean, which enables the pay button.
        dialogGoodsPrice.setText(goodsPriceBean.getList().getSales_price());
        imageLoader.loadImage(GoodsDetailActivity.this, ImageConfigImpl
                .builder()
                .url(goodsPriceBean.getList().getImage())
                .errorPic(R.drawable.img_defaultimg)
                .imageView(dialogGoodsImg)
                .build());
        mBean = new ArrayList<>();
        mBean.clear();
        mBean.add(goodsPriceBean.getList());

    }

    @Override
    public void requestBuyGoodsSuccess(String selectGoods, GoodDetailBean goodDetailBean) {
        Timber.e("下单信息");
        // The selection string and isCar "2" are attached before a sticky post, so
        // ConfirmOrderActivity can still receive the data after it starts.
        goodDetailBean.setSelectGoodsInfo(selectGoods);
        goodDetailBean.setIsCar("2");
        EventBus.getDefault().postSticky(goodDetailBean, "confirm_order_info");
        ConfirmOrderActivity.luanch(this, isAss);
    }

    @Override
    public void requestCollectSuccess(NullBean nullBean) {
        // Tells other screens to refresh, then flips the local favourite state and icon, since the
        // same request both collects and uncollects.
        EventBus.getDefault().post(true, "refresh_data");
        if (!isCollect) {
            isCollect = true;
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.spxq_shoucang), null, null);
            showMessage("已收藏");
        } else {
            isCollect = false;
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.xihuan), null, null);
            showMessage("收藏取消");
        }
    }

    /**
     * 店铺优惠券
     */
    @Override
    public void requestStoreCouponSuccess(StoreCouponBean storeCouponBean) {
        // The coupon list is refilled in place because the coupon adapter holds mCouponData. A
        // null list leaves it empty and shows no sheet.
        List<StoreCouponBean.ListBean> mData = storeCouponBean.getList();
        mCouponData.clear();
        if (mData != null) {
            mCouponData.addAll(mData);
        }

        if (storeCouponBean.getList() != null) {
            if (dialogCoupon == null) {
                // The first reply builds the sheet and its adapter; later replies only refresh the
                // adapter and show the kept dialog again.
                dialogCoupon = DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {

                    @Override
                    public int getLayoutId() {
                        return R.layout.dialog_store_coupon;
                    }

                    @Override
                    public void initView(final Dialog dialog, View conentView) {
                        RecyclerView rlvList = conentView.findViewById(R.id.rlv_coupon);
                        if (storCouponAdapter == null) {
                            storCouponAdapter = new StorCouponAdapter(GoodsDetailActivity.this, mCouponData);
                        } else {
                            storCouponAdapter.notifyDataSetChanged();
                        }
                        rlvList.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                        rlvList.setAdapter(storCouponAdapter);
                        storCouponAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                                StoreCouponBean.ListBean bean = (StoreCouponBean.ListBean) data;
                                String couponId = bean.getId();
                                assert mPresenter != null;
                                // Claiming a coupon sends its id; requestCouponSuccess then marks
                                // the matching row as received.
                                mPresenter.requestCoupon(couponId);
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            } else {
                storCouponAdapter.notifyDataSetChanged();
                dialogCoupon.show();
            }
        }
    }

    @Override
    public void requestCouponSuccess(String couponId) {
        // Every row whose id equals the returned coupon id gets is_get 1, and the adapter is then
        // redrawn.
        for (int i = 0; i < storCouponAdapter.getInfos().size(); i++) {
            StoreCouponBean.ListBean bean = storCouponAdapter.getInfos().get(i);
            String id = bean.getId();
            if (id.equals(couponId)){
                bean.setIs_get(1);
            }
        }
        if (storCouponAdapter != null){
            storCouponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addBuyCarSuccess() {
        showMessage("已加入购物车");
        // Adds the dialog quantity to the badge; for example, a badge of "3" and a quantity of "2"
        // becomes 5.
        int currentCount = Integer.valueOf(tvCareNum.getText().toString()) + Integer.valueOf(tvSelectNum.getText().toString());
        tvCareNum.setText(currentCount + "");
        EventBus.getDefault().post(true, "refresh_data");
        if (dialogBuy != null) {
            dialogBuy.dismiss();
        }
    }

    @Override
    public void requestRushSuccess(String auto) {
        if (rushDialog != null) {
            rushDialog.dismiss();
        }
        if (TextUtils.equals("1", auto)) {
            tvBuy.setText("取消自动抢购");
            tvBuy.setTextColor(Color.parseColor("#BABFCD"));
            tvBuy.setBackgroundResource(R.drawable.r10_line_ba_bg);
        } else {
            showMessage("成功参与本次抢购");
        }
        ArmsUtils.startActivity(RushActivity.class);
    }

    @Override
    public void cancelRushSuccess() {
        // Restores the label, colour and background that the auto-rush setup button has in
        // requestGoodsInfoSuccess.
        tvBuy.setText("设置自动抢购");
        tvBuy.setTextColor(Color.parseColor("#FFFFFF"));
        tvBuy.setBackgroundResource(R.drawable.btn_bg);
    }

    @Override
    public void requestPhoneSuccess(final PhoneBean phoneBean) {
        // Shows the service number in a two-button dialog; confirm opens the dialer with a tel:
        // URI, and ACTION_DIAL lets the user place the call.
        DialogUtil.showTwoBtnDialog(this, true, "客服电话",
                getResources().getColor(R.color.color_33), phoneBean.getTel(), getResources().getColor(R.color.color_66), "取消", getResources().getColor(R.color.colorPrimary),
                "呼叫", getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneBean.getTel());
                        intent.setData(data);
                        ArmsUtils.startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * 初始化图片轮播
     */
    private void initBanner(final List<GoodsInfoBean.SlideBean> picture) {
        // Builds a LocalMedia path list from the slide images so a tap can open the full-screen
        // preview at the same index. With an empty list, the counter reads "1/0".
        final List<LocalMedia> medias = new ArrayList<>();
        for (GoodsInfoBean.SlideBean imgList : picture) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgList.getImage());
            medias.add(localMedia);
        }
        tvBannerCount.setText("1/" + picture.size());
        // The banner auto-plays every 3000 ms with a 1000 ms page scroll and hides its own
        // indicator, because the counter text replaces it.
        bvpBanner.setInterval(3000)
                .setCanLoop(true)
                .setAutoPlay(true)
                .setIndicatorVisibility(View.GONE)
                .setScrollDuration(1000)
                .setHolderCreator(new GoodsDetailBannerViewHolder(this))
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        //该方法在ui线程中执行
                        tvBannerCount.setText((position + 1) + "/" + picture.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnPageClickListener((position) -> PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, medias))
                .create(picture);
    }

    @Override
    protected void onPause() {
        // Stops the banner loop while the screen is paused; onResume restarts it.
        if (bvpBanner != null) {
            bvpBanner.stopLoop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bvpBanner != null) {
            bvpBanner.startLoop();
        }
    }

    /**
     * Converts each open group order into a GroupBookingEntity with the user's name and avatar,
     * the people still needed, the end time and the countdown, then binds them to the auto-rolling
     * list and starts it. A tap on an entry joins that group the same way as the group list sheet:
     * it sets order_id and pingStatus "2", then opens the spec dialog.
     */
    private void initAssmbleData(List<GoodsInfoBean.AssOrderBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            GroupBookingEntity entity = new GroupBookingEntity();
            entity.nickname = list.get(i).getUser().getUsername();
            entity.collage_people = list.get(i).getNeed_person_append();
            entity.user_img = list.get(i).getUser().getPortrait();
            entity.end_time = list.get(i).getEnd_time();
            entity.current_time = list.get(i).getCountdown_append();
            entity.id = list.get(i).getId();
            fighData.add(entity);
        }
        if (mAdapter == null) {
            mAdapter = new AutoRollAdapter(this, fighData);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        rlvFight.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rlvFight.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvFight.setLayoutManager(linearLayoutManager);
        rlvFight.start();
        mAdapter.setFightBugListener(new AutoRollAdapter.FightBugListener() {
            @Override
            public void onClick(String assOrderId) {
                Timber.e("拼团id》》》》" + assOrderId);
                order_id = assOrderId;
                pingStatus = "2";
                selectStandard("参与拼团");
            }
        });
    }
}

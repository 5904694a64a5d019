/*
 * Shows an order-confirmation screen for two kinds of purchase, ordinary goods and goods exchanged
 * for points, then submits the order and runs its payment. Sticky EventBus events tagged
 * "confirm_order_info" and "rush_order_info" bring in the first quote. Each of the two renderers
 * switches the visible layout and stores ids such as addressId, rushId, spec_id, order_id and
 * ping_status, which later presenter calls reuse. Changing the address, the coupon or the quantity
 * asks the presenter for a new quote, and its success callbacks feed back into the same renderers.
 * A submitted order opens a pay dialog whose choice leads through an optional password check to
 * getPayOrderInfo, and every finished payment ends on PaySuccessActivity and closes this screen.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.AliPayUtil;
import com.eb.ddyg.bean.ConfirmOrderBean;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.SelectGoodsBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.mvp.home.contract.ConfirmOrderContract;
import com.eb.ddyg.mvp.home.di.component.DaggerConfirmOrderComponent;
import com.eb.ddyg.mvp.home.presenter.ConfirmOrderPresenter;
import com.eb.ddyg.mvp.home.ui.adapter.ConfirmOrderListAdapter;
import com.eb.ddyg.mvp.home.ui.holder.ConfirmOrderListHolder;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.eb.ddyg.mvp.mine.ui.activity.AddressActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.OptingView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.mtv_goods_money)
    MoneyTextView mtvGoodsMoney;
    @BindView(R.id.tv_standard_num)
    TextView tvStandardNum;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.rl_buy_num)
    RelativeLayout rlBuyNum;
    @BindView(R.id.rush_shop)
    TextView rushShop;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_rush)
    LinearLayout llRush;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.ov_method)
    OptingView ovMethod;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place so
     * notifyDataSetChanged shows the new goods.
     */
    private List<GoodDetailBean.OrderGoodsBean> mData;
    /**
     * Per-shop selection parsed from the quote's JSON; remarks and coupon ids are written into
     * these entries and the list is serialized again for every re-quote and submit.
     */
    private List<SelectGoodsBean> mSelectBean;
    private ConfirmOrderListAdapter confirmOrderListAdapter;
    private ImageLoader imageLoader;
    private SweetAlertDialog loadingDialog;
    /**
     * Set to true by the exchange renderer and to false by the ordinary renderer; it decides which
     * presenter calls selectAddress and the submit button make.
     */
    private boolean exchange;
    private String rushId;
    /**
     * Set only when a rendered quote carries an address; while it is empty the submit button
     * refuses to send anything.
     */
    private String addressId;
    private String spec_id;
    /**
     * JSON of the selection that was last sent or received; requestBuyGoodsSuccess puts it back
     * into the response because the response lacks it.
     */
    private String selectGoodsInfo;
    /**
     * Read from the launch intent and passed through to PaySuccessActivity on every payment
     * outcome.
     */
    private boolean isAss;
    /**
     * Overwritten only when an incoming quote carries a non-empty value, so later re-quotes that
     * lack it keep the earlier flag for submitOrder.
     */
    private String isCar;
    /**
     * Filled by submitOrderSuccess; every payment request and the result screen use this order
     * number.
     */
    private String order_sn;
    /**
     * A non-empty value switches quoting and submitting to the buyAssGoods and submitAssOrder
     * calls together with order_id.
     */
    private String ping_status;
    private String order_id;
    private Dialog orderPayDialog;
    /**
     * Created on the first payment of type 2 and reused after that; onDestroy releases it if it
     * exists.
     */
    private AliPayUtil aliPayUtil;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the contract view and injects mPresenter, which every later
        // presenter call depends on.
        DaggerConfirmOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }


    /**
     * The isAss flag travels as an intent extra; initData reads it and defaults to false when it
     * is absent.
     */
    public static void luanch(Context context, boolean isAss) {
        ArmsUtils.startActivity(new Intent(context, ConfirmOrderActivity.class).putExtra("isAss", isAss));
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");
        rlAddress.setVisibility(View.GONE);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Registered as sticky so a quote posted before this screen was created is still delivered
        // once registration happens here.
        EventBus.getDefault().registerSticky(this);
        isAss = getIntent().getBooleanExtra("isAss", false);
        mData = new ArrayList<>();
        mSelectBean = new ArrayList<>();
        // The adapter wraps mData itself, so the renderers only change that list and then notify
        // the adapter.
        if (confirmOrderListAdapter == null) {
            confirmOrderListAdapter = new ConfirmOrderListAdapter(this, mData);
        } else {
            confirmOrderListAdapter.notifyDataSetChanged();
        }
        rlvGoods.setLayoutManager(new LinearLayoutManager(this));
        rlvGoods.setAdapter(confirmOrderListAdapter);
        // A remark typed in a shop row is copied into every selection entry whose sid matches, and
        // an unmatched sid changes nothing; for example, typing "fast" under sid "7" sets remark
        // "fast" on entry sid "7", which then goes out with the next JSON serialization.
        confirmOrderListAdapter.addOnInputTextChangedListener(new ConfirmOrderListHolder.OnInputTextChangedListener() {
            @Override
            public void afterTextChanged(String sid, String inputText) {
                Timber.e(sid + ">>>>>>>" + inputText);
                for (int i = 0; i < mSelectBean.size(); i++) {
                    String shopId = mSelectBean.get(i).getSid();
                    if (sid.equals(shopId)) {
                        Timber.e("选择优惠券店铺Id》》" + shopId);
                        mSelectBean.get(i).setRemark(inputText);
                    }
                }
            }
        });
    }

    /**
     * 接收兑换库数据
     *
     * @param bean
     */
    @Subscriber(tag = "rush_order_info")
    public void getRushGoodsInfo(GoRushGoodsBean bean) {
        // Also reached through requestRushGoodsSuccess, so every quantity or address change
        // redraws this whole section from the server's reply; the goods list and total are hidden
        // because an exchange has a single item.
        exchange = true;
        llRush.setVisibility(View.VISIBLE);
        rlvGoods.setVisibility(View.GONE);
        tvTotal.setVisibility(View.GONE);
        rushId = bean.getId();
        /*地址*/
        GoRushGoodsBean.AddressBean addressBean = bean.getAddress();
        // When there is no address, the add-address prompt is shown and addressId keeps whatever
        // value it held before.
        if (addressBean != null) {
            addressId = addressBean.getId();
            rlAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            int status = addressBean.getStatus();
            // Status 1 marks the default address and shows its tag.
            if (status == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        } else {
            rlAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
        /*店铺*/
        GoRushGoodsBean.StoreBean storeBean = bean.getStore();
        rushShop.setText(storeBean.getName());
        /*商品*/
        GoRushGoodsBean.OrderGoodsBean order_goods = bean.getOrder_goods();
        imageLoader.loadImage(this, ImageConfigImpl.builder().url(order_goods.getImage()).imageView(ivGoodsImg).build());
        tvGoodsName.setText(order_goods.getTitle());
        tvStandardNum.setText(order_goods.getSpec() + "\n" + "x" + order_goods.getNum());
        spec_id = order_goods.getSpec_id();
        // tvSelectNum holds the current quantity; the plus and minus buttons read it to work out
        // the next quantity they request.
        String num = order_goods.getNum();
        tvSelectNum.setText(num);
        /*积分*/
        mtvMoney.setLeftText("");
        mtvMoney.setmTextSize(6);
        mtvMoney.setRightText("兑换份额" + bean.getRate());
        mtvGoodsMoney.setLeftText(order_goods.getPoint());
        mtvGoodsMoney.setRightText("积分");
        mtvGoodsMoney.setmTagSize(6);
        mtvGoodsMoney.setmTextSize(4);
    }

    /**
     * 接收后台订单数据
     *
     * @param bean
     */
    @Subscriber(tag = "confirm_order_info")
    public void getGoodsInfo(GoodDetailBean bean) {
        // Also reached through requestBuyGoodsSuccess, so the first quote and every later re-quote
        // go through the same rendering.
        exchange = false;
        llRush.setVisibility(View.GONE);
        rlvGoods.setVisibility(View.VISIBLE);
        tvTotal.setVisibility(View.VISIBLE);
        // Cleared before parsing so that repeated quotes do not pile up duplicate shop entries.
        mSelectBean.clear();
        selectGoodsInfo = bean.getSelectGoodsInfo();
        String isBuyOrCar = bean.getIsCar();
        if (!TextUtils.isEmpty(isBuyOrCar)) {
            isCar = isBuyOrCar;
        }
        // Because requestBuyGoodsSuccess puts back the JSON that was just sent, coupons and
        // remarks chosen earlier survive a re-quote through this parse.
        List<SelectGoodsBean> ps = new Gson().fromJson(selectGoodsInfo, new TypeToken<List<SelectGoodsBean>>() {
        }.getType());
        mSelectBean.addAll(ps);
        ping_status = bean.getPing_status();
        order_id = bean.getOrder_id();
        Timber.e("选择》》》" + mSelectBean.get(0));
        /*地址*/
        GoodDetailBean.AddressBean addressBean = bean.getAddress();
        if (addressBean != null) {
            addressId = addressBean.getId();
            rlAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
            int status = addressBean.getStatus();
            if (status == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        } else {
            rlAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
        /*商品*/
        List<GoodDetailBean.OrderGoodsBean> order_goods = bean.getOrder_goods();
        // A null goods list leaves the goods shown before on screen.
        if (order_goods != null) {
            mData.clear();
            mData.addAll(order_goods);
        }
        if (confirmOrderListAdapter != null) {
            confirmOrderListAdapter.notifyDataSetChanged();
        }
        // The total row shows the payable price taken from the quote.
        mtvMoney.setRightText(bean.getOrder_pay_price());

    }


    @Subscriber(tag = "select_address")
    public void selectAddress(AddressListBean.ListBean.DataBean addressBean) {
        // For an exchange the new address is quoted again with the quantity currently shown; for
        // ordinary goods the selection is serialized first so that remarks and coupons go along
        // with the request.
        if (exchange) {
            assert mPresenter != null;
            mPresenter.requestRushGoods(addressBean.getId(), tvSelectNum.getText().toString().trim(), rushId, spec_id);
        } else {
            selectGoodsInfo = new Gson().toJson(mSelectBean);
            if (TextUtils.isEmpty(ping_status)) {
                if (addressBean != null) {
                    assert mPresenter != null;
                    mPresenter.buyGoods(addressBean.getId(), selectGoodsInfo);
                }
            } else {
                assert mPresenter != null;
                mPresenter.buyAssGoods(order_id, ping_status, addressBean.getId(), selectGoodsInfo);
            }
        }
    }

    /**
     * 选择优惠券
     *
     * @param couponListBean
     */
    @Subscriber(tag = "select_coupon_index")
    public void selectCouponBean(GoodDetailBean.OrderGoodsBean.CouponListBean couponListBean) {
        // A null coupon only shows a message; otherwise every selection entry whose sid equals the
        // coupon's shop id gets that coupon id.
        if (couponListBean != null) {
            for (int i = 0; i < mSelectBean.size(); i++) {
                String shopId = mSelectBean.get(i).getSid();
                if (couponListBean.getShopId().equals(shopId)) {
                    Timber.e("选择优惠券店铺Id》》" + shopId);
                    mSelectBean.get(i).setCoupon(couponListBean.getId());
                }
            }
            // The quote is asked again with the coupon, as after an address change, so that the
            // coupon row and 合计 show what the server will charge.
            selectGoodsInfo = new Gson().toJson(mSelectBean);
            // When no address is known yet, "0" is sent as the address id so that the quote can
            // still be computed.
            String address = TextUtils.isEmpty(addressId) ? "0" : addressId;
            assert mPresenter != null;
            if (TextUtils.isEmpty(ping_status)) {
                mPresenter.buyGoods(address, selectGoodsInfo);
            } else {
                mPresenter.buyAssGoods(order_id, ping_status, address, selectGoodsInfo);
            }
        } else {
            showMessage("未选择优惠券");
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and shown only when it is not already visible, so
        // overlapping requests do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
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

    /**
     * Routes the clicks bound on the title, address, quantity and submit views.
     */
    @OnClick({R.id.iv_left, R.id.rl_address, R.id.tv_add, R.id.tv_less, R.id.tv_submit_order, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_add_address:
            case R.id.rl_address:
                // The address chooser sends its pick back through the "select_address" event,
                // which selectAddress handles by asking for a new quote.
                ArmsUtils.startActivity(new Intent(this, AddressActivity.class).putExtra("select_address", true));
                break;
            case R.id.tv_add:
                // Only a quantity one higher is requested, and the number shown changes only when
                // the server's reply is rendered; for example, a display of 2 sends "3".
                if (!TextUtils.isEmpty(tvSelectNum.getText().toString().trim())) {
                    int num = Integer.valueOf(tvSelectNum.getText().toString().trim());
                    num++;
                    assert mPresenter != null;
                    mPresenter.requestRushGoods(addressId, num + "", rushId, spec_id);
                }
                break;
            case R.id.tv_less:
                if (!TextUtils.isEmpty(tvSelectNum.getText().toString().trim())) {
                    int num = Integer.valueOf(tvSelectNum.getText().toString().trim());
                    // The quantity never goes below 1: at 1 the minus button does nothing.
                    if (num > 1) {
                        num--;
                        assert mPresenter != null;
                        mPresenter.requestRushGoods(addressId, num + "", rushId, spec_id);
                    }
                }
                break;
            case R.id.tv_submit_order:
                Timber.e("是否为兑换商品》》》》" + exchange);
                // An address is required for both kinds of order, so this check runs before the
                // branch on exchange.
                if (TextUtils.isEmpty(addressId)) {
                    showMessage("请选择地址");
                    return;
                }
                // Plain purchases pass the cart flag, while group purchases, marked by a non-empty
                // ping_status, pass order_id instead; both send the current selection as JSON.
                if (!exchange) { //普通商品购买
                    Timber.e("选择》》" + new Gson().toJson(mSelectBean));
                    if (TextUtils.isEmpty(ping_status)) {
                        assert mPresenter != null;
                        mPresenter.submitOrder(addressId, isCar, new Gson().toJson(mSelectBean));
                    } else {
                        assert mPresenter != null;
                        mPresenter.submitAssOrder(addressId, ping_status, order_id, new Gson().toJson(mSelectBean));
                    }
                } else if (exchange) { //兑换商品
                    Timber.e("是否兑换》》" + exchange);
                    assert mPresenter != null;
                    // An exchange order sends the shown quantity, the spec and the note typed in
                    // the input box.
                    mPresenter.submitRushGoods(addressId, rushId, tvSelectNum.getText().toString().trim(), spec_id, etInputContent.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The sticky events under "confirm_order_info" and "rush_order_info" are removed when this screen is destroyed.
        EventBus.getDefault().removeStickyEvent(GoodDetailBean.class, "confirm_order_info");
        EventBus.getDefault().removeStickyEvent(GoRushGoodsBean.class, "rush_order_info");
        // Only present if an Alipay payment was started on this screen.
        if (aliPayUtil != null) {
            aliPayUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void requestBuyGoodsSuccess(String selectGoods, GoodDetailBean goodDetailBean) {
        // The buy response carries neither the selection JSON nor the cart flag. The current
        // selection and cart flag are re-attached before the shared renderer redraws the page.
        goodDetailBean.setSelectGoodsInfo(selectGoodsInfo);
        goodDetailBean.setIsCar(isCar);
        getGoodsInfo(goodDetailBean);
    }

    @Override
    public void submitOrderSuccess(ConfirmOrderBean confirmOrderBean) {
        // order_sn is stored for the payment calls, and the two balances are only shown as the
        // available amounts in the dialog.
        order_sn = confirmOrderBean.getOrder_sn();
        String point = confirmOrderBean.getPoint();
        String goods_point = confirmOrderBean.getGoods_point();
        EventBus.getDefault().post(true, "refresh_data");

        orderPayDialog = DialogUtil.showShowViewDialog(this, false, new DialogUtil.InitDialogView() {
            // Stays empty until a radio button is checked, and the pay button refuses to act while
            // it is empty.
            private String payType = "";


            @Override
            public int getLayoutId() {
                return R.layout.dialog_orders;
            }

            @Override
            public void initView(final Dialog dialog, View conentView) {
                RadioGroup rgButton = conentView.findViewById(R.id.rg_button);
                RadioButton rbInteger = conentView.findViewById(R.id.rb_integer);
                RadioButton rb_goods_point = conentView.findViewById(R.id.rb_goods_point);
                TextView tvPay = conentView.findViewById(R.id.tv_pay);
                ImageView ivPayDel = conentView.findViewById(R.id.iv_close);
                // Closing the dialog also finishes this screen.
                ivPayDel.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                        killMyself();
                    }
                });
                rb_goods_point.setText("购物积分(可用:" + goods_point + ")");
                rbInteger.setText("余额(可用:" + point + ")");
                rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Maps each radio button to the type codes listed in
                        // getPayOrderInfoSuccess: 1 WeChat, 2 Alipay, 3 balance, 4 bank card, 5
                        // points.
                        switch (checkedId) {
                            case R.id.rb_wechat:
                                payType = "1";
                                break;
                            case R.id.rb_alipay:
                                payType = "2";
                                break;
                            case R.id.rb_integer:
                                payType = "3";
                                break;
                            case R.id.rb_unionpay:
                                payType = "4";
                                break;
                            case R.id.rb_goods_point:
                                payType = "5";
                                break;
                        }
                    }
                });
                tvPay.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.isEmpty(payType)) {
                            showMessage("请选择支付方式");
                            return;
                        }
                        // Balance and points payments need the pay password, and the user check
                        // runs only when the stored login flag equals 1; requestUserDataSuccess
                        // then prompts for the password or for setting one.
                        if (TextUtils.equals(payType, "3") || TextUtils.equals(payType, "5")) {
                            if (DataHelper.getIntergerSF(getApplicationContext(), "login") == 1) {
                                assert mPresenter != null;
                                mPresenter.requestUserData(order_sn, payType);
                            }
                        } else if (payType.equals("4")) {
                            // A bank card must be chosen first; the result comes back in
                            // onActivityResult under the same request code.
                            startActivityForResult(new Intent(ConfirmOrderActivity.this, BankManagementActivity.class).putExtra("isChoose", true), 10087);
                        } else {
                            assert mPresenter != null;
                            // WeChat and Alipay need no password, so an empty one is sent.
                            mPresenter.getPayOrderInfo(order_sn, payType, "");
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        // 监听点击返回键
        orderPayDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    killMyself();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Id of the bank card returned by the card chooser, or 0 when the extra is missing;
     * showInputPwd sends it only for payType "4".
     */
    int cardId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns no data and is ignored; otherwise the pay dialog closes and
        // the password check runs as a bank-card payment.
        if (requestCode == 10087 && data != null) {
            cardId = data.getIntExtra("cardId", 0);
            orderPayDialog.dismiss();
            if (DataHelper.getIntergerSF(getApplicationContext(), "login") == 1) {
                assert mPresenter != null;
                mPresenter.requestUserData(order_sn, "4");
            }
        }
    }

    @Override
    public void getPayOrderInfoSuccess(PayOrderBean confirmOrderBean) {
//        type=1 微信支付
//        type=2  支付宝
//        type=3  余额支付
//        type=4  银行卡支付
//        type=5 积分支付
        int type = confirmOrderBean.getList().getType();
        if (type == 1) {
            WXApply(confirmOrderBean.getList().getWinfo());
        } else if (type == 2) {
            if (aliPayUtil == null) {
                aliPayUtil = new AliPayUtil();
            }
            // Both outcomes refresh the order lists, open the result screen with the matching text
            // and close this screen.
            aliPayUtil.startPay(confirmOrderBean.getList().getAinfo(), new AliPayUtil.aliPayCallBack() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(true, "refresh_order_data");
                    PaySuccessActivity.luanch(ConfirmOrderActivity.this, "支付成功", isAss, order_sn);
                    killMyself();
                    orderPayDialog.dismiss();
                }

                @Override
                public void onFail() {
                    EventBus.getDefault().post(true, "refresh_order_data");
                    PaySuccessActivity.luanch(ConfirmOrderActivity.this, "支付失败", isAss, order_sn);
                    killMyself();
                    orderPayDialog.dismiss();
                }
            });
        } else if (type == 3 || type == 5 || type == 4) {
            if (showOrderPasswordDialog != null) {
                showOrderPasswordDialog.dismiss();
            }
            if (orderPayDialog != null) {
                orderPayDialog.dismiss();
            }
            EventBus.getDefault().post(true, "refresh_order_data");
            PaySuccessActivity.luanch(this, "支付成功", isAss, order_sn);
            killMyself();
        }
    }


    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean, String order_sn, String payType) {
        // A value of 1 means a pay password exists, so it is asked for; any other value sends the
        // user to set one up.
        if (userInfoBean.getIs_set_pay() == 1) {
            showInputPwd(order_sn, payType);
        } else {
            goToSettingPwd();
        }
    }

    /**
     * Kept so that pwdFail and a successful payment can dismiss the password dialog.
     */
    private Dialog showOrderPasswordDialog;

    @Override
    public void pwdFail() {
        if (showOrderPasswordDialog != null) {
            showOrderPasswordDialog.dismiss();
        }
    }

    @Override
    public void requestRushGoodsSuccess(GoRushGoodsBean goodDetailBean) {
        // Redraws the exchange section from the re-quoted data.
        getRushGoodsInfo(goodDetailBean);
    }

    /**
     * Bank-card payments use the overload that also carries cardId; the other pay types send only
     * the password.
     */
    private void showInputPwd(final String order_sn, final String payType) {
        showOrderPasswordDialog = DialogUtil.showOrderPasswordDialog(this, new DialogUtil.DialogOrderClickLisenter() {
            @Override
            public void finish(String password, Dialog dialog) {
                assert mPresenter != null;
                if (payType.equals("4")) {
                    mPresenter.getPayOrderInfo(order_sn, payType, cardId, password);
                } else {
                    mPresenter.getPayOrderInfo(order_sn, payType, password);
                }
            }

            @Override
            public void forget() {
                // Opens the password reset screen with a type label, leaving the password dialog
                // as it is.
                Intent intent3 = new Intent(ConfirmOrderActivity.this, ForgetPwdActivity.class);
                intent3.putExtra("type", "忘记支付密码");
                ArmsUtils.startActivity(intent3);
            }
        }, "请输入密码");
    }

    private void goToSettingPwd() {
        // Confirming opens the screen for setting a pay password; cancelling does nothing.
        DialogUtil.showTwoBtnDialog(this, true, "温馨提示", getResources().getColor(R.color.color_33), "还未设置支付密码", getResources().getColor(R.color.color_66),
                "取消", this.getResources().getColor(R.color.colorPrimary),
                "前往设置", this.getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
                    @Override
                    public void confirm() {
                        Intent intent1 = new Intent(ConfirmOrderActivity.this, SettingPwdActivity.class);
                        intent1.putExtra("type", "设置支付密码");
                        ArmsUtils.startActivity(intent1);
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onDismiss() {

                    }

                });
    }


    private void WXApply(PayOrderBean.ListBean.WinfoBean data) {
        // WeChat Pay starts only if WeChat is installed; the request is built from the server's
        // reply fields, and the result comes back through the "wx_pay" event.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        boolean isPaySupported = api.isWXAppInstalled();
        if (isPaySupported) {//检测本地是否安装微信
            api.registerApp("YOUR_WECHAT_APP_ID");//在微信开放平台申请的appid
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            api.sendReq(req);//发送请求，这一步骤会吊起微信支付的界面
        } else {//执行到这里，说明用户没有安装微信
            showMessage("请安装微信");
        }
    }

    /**
     * The code comes from the "wx_pay" event; cancel and failure both lead to the failure screen,
     * and any code other than -2, -1 or 0 is ignored.
     */
    @Subscriber(tag = "wx_pay")
    public void getErrcode(int errcode) {
        switch (errcode) {
            case -2://用户取消
                showMessage("支付取消");
                EventBus.getDefault().post(true, "refresh_order_data");
                PaySuccessActivity.luanch(this, "支付失败", isAss, order_sn);
                killMyself();
                break;
            case -1://支付失败
                showMessage("支付失败");
                EventBus.getDefault().post(true, "refresh_order_data");
                PaySuccessActivity.luanch(this, "支付失败", isAss, order_sn);
                killMyself();
                break;
            case 0://支付成功
                EventBus.getDefault().post(true, "refresh_order_data");
                if (orderPayDialog != null) {
                    orderPayDialog.dismiss();
                }
                PaySuccessActivity.luanch(this, "支付成功", isAss, order_sn);
                killMyself();
                break;
            default:
                break;
        }
    }


}

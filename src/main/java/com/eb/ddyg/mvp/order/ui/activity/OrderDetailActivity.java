/*
 * Shows one order's details and lets the user act on it: initData picks a group-buy or a regular
 * order request from the launch extras, and the presenter answers through
 * requestAssOrderInfoSuccess or requestOrderInfoSuccess. Both callbacks leave a single
 * OrderDetailBean in mDataDetai and its goods in mData, then fill the views and call
 * showFightState or showState, which set the action buttons' text and visibility from the status
 * codes. A button click is dispatched by its visible text, so the labels written by those two
 * methods are what onClickedType matches against. Payment runs from a method-choice dialog through
 * the presenter, then to WeChat, Alipay or a password dialog; getPayOrderInfoSuccess and
 * getErrcode end a successful payment by posting a refresh event, opening the success screen and
 * finishing.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.AssOrderDetailBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.home.ui.activity.PaySuccessActivity;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.eb.ddyg.mvp.order.contract.OrderDetailContract;
import com.eb.ddyg.mvp.order.di.component.DaggerOrderDetailComponent;
import com.eb.ddyg.mvp.order.presenter.OrderDetailPresenter;
import com.eb.ddyg.mvp.order.ui.adapter.OrderDetailGoodsAdapter;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.RoundImageView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.eb.ddyg.widget.adapter.CommonAdapter;
import com.eb.ddyg.widget.adapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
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
 * @描述： 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Created once in initData over mData; the success callbacks refill mData in place and notify
     * this adapter, so the list object must not be replaced.
     */
    private OrderDetailGoodsAdapter orderDetailGoodsAdapter;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Its label is set from the group status in requestAssOrderInfoSuccess: invite friends, group
     * details, or open a new group.
     */
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Made visible by status 2 in both showState and showFightState.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv_list_goods)
    RecyclerView rvListGoods;
    @BindView(R.id.mtv_goods_money)
    MoneyTextView mtvGoodsMoney;
    @BindView(R.id.rl_total_list_money)
    LinearLayout rlTotalListMoney;
    @BindView(R.id.tv_total_list_gold_tag2)
    TextView tvTotalListGoldTag2;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_goods_total_gold)
    TextView tvGoodsTotalGold;
    @BindView(R.id.tv_goods_payment)
    TextView tvGoodsPayment;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_goods_delivery)
    TextView tvGoodsDelivery;
    @BindView(R.id.tv_goods_order_time)
    TextView tvGoodsOrderTime;
    @BindView(R.id.tv_goods_pay)
    TextView tvGoodsPay;
    @BindView(R.id.tv_goods_pay_time)
    TextView tvGoodsPayTime;
    @BindView(R.id.tv_goods_delivery_time)
    TextView tvGoodsDeliveryTime;
    @BindView(R.id.tv_goods_order_num)
    TextView tvGoodsOrderNum;
    @BindView(R.id.tv_goods_shipment_num)
    TextView tvGoodsShipmentNum;
    @BindView(R.id.tv_goods_clinch_time)
    TextView tvGoodsClinchTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    /**
     * The three submit buttons carry no fixed role: showState and showFightState write their
     * labels, and onClickedType chooses the action from that label text.
     */
    @BindView(R.id.tv_submit_type1)
    TextView tvSubmitType1;
    @BindView(R.id.tv_submit_type2)
    TextView tvSubmitType2;
    @BindView(R.id.tv_submit_type3)
    TextView tvSubmitType3;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.rlv_ass_list)
    RecyclerView rlvAssList;
    @BindView(R.id.tv_ass_states)
    TextView tvAssStates;
    @BindView(R.id.tv_ass_tag)
    TextView tvAssTag;
    /**
     * Shown only for group-buy orders, as chosen in initData from the isAss extra.
     */
    @BindView(R.id.ass_layout)
    LinearLayout assLayout;
    /**
     * Payment method dialog built in payOrderDialog; dismissed when a payment ends or when a bank
     * card comes back from BankManagementActivity.
     */
    private Dialog orderPayDialog;
    /**
     * Password dialog from showInputPwd, closed by getPayOrderInfoFail or by a type 3, 4 or 5
     * payment success.
     */
    private Dialog showOrderPasswordDialog;
    /**
     * Goods rows shown by orderDetailGoodsAdapter; cleared and refilled by each success callback.
     */
    private List<OrderDetailBean.OgoodsBean> mData;
    /**
     * After each success callback it holds exactly one order, which onClickedType and the pay
     * dialog read with get(0); before the first response it is empty.
     */
    private List<OrderDetailBean> mDataDetai;
    /**
     * Set true by the group-buy callback and false by the regular one; passed on to
     * PaySuccessActivity.
     */
    private boolean isAss;
    private ImageLoader imageLoader;
    /**
     * Order number of the loaded order, used for the union pay request after a card is chosen and
     * when opening the success screen.
     */
    private String mOrderSn;
    private SweetAlertDialog loadingDialog;
    /**
     * Created on the first Alipay payment and reused after that.
     */
    private AliPayUtil aliPayUtil;
    /**
     * Horizontal list of group member portraits; built on the first group-buy response.
     */
    private CommonAdapter<AssOrderDetailBean.UsersBean> beanCommonAdapter;

    /**
     * Starts this screen with the "orderId" and "isAss" extras, the same keys initData reads back.
     */
    public static void luanch(Context context, boolean isAss, String orderId) {
        ArmsUtils.startActivity(new Intent(context, OrderDetailActivity.class).
                putExtra("orderId", orderId).
                putExtra("isAss", isAss));
    }


    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter, which the
     * request calls below depend on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //如找不到该类,请编译一下项目
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The returned layout id is what the bound views above are looked up in.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Sets the title bar, then loads the order only when an order id was passed; with an empty id
     * nothing is requested and mData and mDataDetai stay unset.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");

        String orderId = getIntent().getStringExtra("orderId");
        Timber.e("订单id>>>>" + orderId);
        if (!TextUtils.isEmpty(orderId)) {
            mData = new ArrayList<>();
            mDataDetai = new ArrayList<>();
            // On a fresh activity the adapter is null, so it is built here over the new mData
            // list.
            if (orderDetailGoodsAdapter == null) {
                orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(mData, getApplicationContext());
            } else {
                orderDetailGoodsAdapter.notifyDataSetChanged();
            }
            rvListGoods.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvListGoods.setAdapter(orderDetailGoodsAdapter);
            imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
            // The isAss extra selects both the request and whether the group section is visible;
            // default false means a regular order.
            boolean ass = getIntent().getBooleanExtra("isAss", false);
            if (ass) {
                assLayout.setVisibility(View.VISIBLE);
                assert mPresenter != null;
                mPresenter.requestAssOrderInfo(orderId);
            } else {
                assLayout.setVisibility(View.GONE);
                assert mPresenter != null;
                mPresenter.requestOrderInfo(orderId);
            }
        }
    }

    /**
     * Reuses a single loading dialog and shows it only when it is not already showing, so repeated
     * calls do not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Safe to call before showLoading ever ran, because a null dialog is skipped.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }

    }

    /**
     * Shows the text as a snackbar through ArmsUtils; also used for local prompts such as a
     * missing payment method.
     */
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
     * ClickUtil.isDoubleClick filters rapid repeat taps before any action; each submit button
     * passes its current label to onClickedType.
     */
    @OnClick({R.id.iv_left, R.id.tv_submit_type1, R.id.tv_submit_type2, R.id.tv_submit_type3})
    public void onViewClicked(View view) {

        if (!ClickUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_left:
                    killMyself();
                    break;
                case R.id.tv_submit_type1:
                    onClickedType(tvSubmitType1.getText().toString());
                    break;
                case R.id.tv_submit_type2:
                    onClickedType(tvSubmitType2.getText().toString());
                    break;
                case R.id.tv_submit_type3:
                    onClickedType(tvSubmitType3.getText().toString());
                    break;
            }
        }
    }

    /**
     * Matches on label text, so a label set in showState or showFightState must equal a case here
     * to do anything; for example status 3 sets tvSubmitType1 to "确认收货", which reaches cancelOrder
     * and then presenter.confirmOrder. Every case except the last two reads mDataDetai.get(0), so
     * an order must have loaded first.
     */
    private void onClickedType(String type) {
        switch (type) {
            case "立即付款":
                Timber.e("订单id>>>>" + mDataDetai.get(0).getId());
                payOrderDialog(mDataDetai.get(0).getOrder_sn());
                break;
            case "取消订单":
                cancelOrder("取消订单", mDataDetai.get(0).getId());
                break;
            case "申请售后":
                // The order is posted as a sticky event with tag "sale_order2" before the next
                // screen starts, so that screen can receive it after it registers.
                EventBus.getDefault().postSticky(mDataDetai.get(0), "sale_order2");
                ArmsUtils.startActivity(ApplySaleActivity.class);
                break;
            case "确认收货":
                cancelOrder("确认收货", mDataDetai.get(0).getId());
                break;
            case "查看物流":
                ArmsUtils.startActivity(new Intent(getApplicationContext(), LogisticsActivity.class).
                        putExtra("orderId", mDataDetai.get(0).getId()));
                break;
            case "评价订单":
                // Same sticky hand-off as the after-sale case, under the same tag, but for the
                // review screen.
                EventBus.getDefault().postSticky(mDataDetai.get(0), "sale_order2");
                ArmsUtils.startActivity(EvaluateOrderActivity.class);
                break;
            case "删除订单":
                cancelOrder("删除订单", mDataDetai.get(0).getId());
                break;
            case "查看详情":
                // This label only shows a message and starts no action.
                showMessage("查看详情");
                break;
            case "售后详情":
                ArmsUtils.startActivity(SaleOrderActivity.class);
                break;
        }
    }

    /**
     * Asks for confirmation in a two-button dialog; the title is both the dialog heading and the
     * key that confirm() switches on, so only "取消订单", "删除订单" and "确认收货" trigger a request.
     */
    private void cancelOrder(String title, String id) {
        DialogUtil.showTwoBtnDialog(this, false, title, getResources().getColor(R.color.color_33),
                "确认" + title + "？",
                getResources().getColor(R.color.color_66),
                "取消", getResources().getColor(R.color.color_99),
                "确认", getResources().getColor(R.color.colorPrimary),
                new DialogUtil.DialogClickListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        // A title not in this switch closes the dialog with no request.
                        switch (title) {
                            case "取消订单":
                                assert mPresenter != null;
                                mPresenter.cancelOrder(id);
                                break;
                            case "删除订单":
                                assert mPresenter != null;
                                mPresenter.delOrder(id);
                                break;
                            case "确认收货":
                                assert mPresenter != null;
                                mPresenter.confirmOrder(id);
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
    }

    /**
     * Opens the method-choice dialog for one order number; the chosen method code lives in the
     * anonymous view initializer and is read when the pay button is tapped.
     */
    private void payOrderDialog(String order_sn) {
        orderPayDialog = DialogUtil.showShowViewDialog(this, true,
                new DialogUtil.InitDialogView() {
                    // Empty until a radio button is checked, which the pay button treats as no
                    // method chosen.
                    private String payType = "";

                    @Override
                    public int getLayoutId() {
                        return R.layout.dialog_orders;
                    }

                    @Override
                    public void initView(final Dialog dialog, View conentView) {
                        RadioGroup rgButton = conentView.findViewById(R.id.rg_button);
                        RadioButton rbInteger = conentView.findViewById(R.id.rb_integer);
                        TextView tvPay = conentView.findViewById(R.id.tv_pay);
                        RadioButton rb_goods_point = conentView.findViewById(R.id.rb_goods_point);
                        // Both labels show the available balance and shopping points from the
                        // loaded order, so this dialog needs mDataDetai filled.
                        rbInteger.setText("余额(可用:" + mDataDetai.get(0).getUser_point() + ")");
                        rb_goods_point.setText("购物积分(可用:" + mDataDetai.get(0).getUser_goods_point() + ")");
                        conentView.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Radio ids map to method codes: WeChat 1, Alipay 2, balance 3,
                                // union pay 4, shopping points 5; the same codes come back as the
                                // type in getPayOrderInfoSuccess.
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
                                // Codes 3 and 5 first fetch user data to check the payment
                                // password, code 4 first picks a bank card, and codes 1 and 2
                                // request the payment info directly.
                                if (TextUtils.isEmpty(payType)) {
                                    showMessage("请选择支付方式");
                                    return;
                                } else if (TextUtils.equals(payType, "3") ||
                                        TextUtils.equals(payType, "5")) {
                                    // Only a stored "login" value of 1 continues; otherwise the
                                    // tap does nothing.
                                    boolean isLogin = DataHelper.getIntergerSF(getApplicationContext(), "login") == 1;
                                    if (isLogin) {
                                        assert mPresenter != null;
                                        // The answer comes to requestUserDataSuccess with the same
                                        // order number and code, which opens the password dialog
                                        // or the set-password prompt.
                                        mPresenter.requestUserData(order_sn, payType);
                                    }
                                } else if (payType.equals("4")) {
                                    //银联支付
                                    startActivityForResult(new Intent(OrderDetailActivity.this, BankManagementActivity.class).putExtra("isChoose", true), 10087);
                                } else {
                                    // WeChat and Alipay need no card or password, so card 0 and an
                                    // empty password are sent.
                                    assert mPresenter != null;
                                    mPresenter.getPayOrderInfo(order_sn, payType, 0, "");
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
     * Bank card id returned from BankManagementActivity; stays 0 unless a card was chosen, and is
     * sent with the password in showInputPwd.
     */
    int cardId;

    /**
     * Request code 10087 matches the card picker started from the pay dialog; a returned card
     * closes that dialog and continues with the password check for code "4".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10087 && data != null) {
            cardId = data.getIntExtra("cardId", 0);
            orderPayDialog.dismiss();
            boolean isLogin = DataHelper.getIntergerSF(getApplicationContext(), "login") == 1;
            if (isLogin) {
                assert mPresenter != null;
                mPresenter.requestUserData(mOrderSn, "4");
            }
        }
    }

    /**
     * Opens the password dialog; on finish it requests payment with the order number, method code,
     * current cardId and the entered password.
     */
    private void showInputPwd(String order_sn, String payType) {
        showOrderPasswordDialog = DialogUtil.showOrderPasswordDialog(this, new DialogUtil.DialogOrderClickLisenter() {
            @Override
            public void finish(String password, Dialog dialog) {
                assert mPresenter != null;
                mPresenter.getPayOrderInfo(order_sn, payType, cardId, password);
            }

            @Override
            public void forget() {
                // Opens the password recovery screen with the "忘记支付密码" type.
                Intent intent3 = new Intent(OrderDetailActivity.this, ForgetPwdActivity.class);
                intent3.putExtra("type", "忘记支付密码");
                ArmsUtils.startActivity(intent3);
            }
        }, "请输入密码");


    }

    /**
     * Closes the password dialog after a failed payment request so the next attempt opens a new
     * one.
     */
    @Override
    public void getPayOrderInfoFail() {
        if (showOrderPasswordDialog != null) {
            showOrderPasswordDialog.dismiss();
        }
    }

    /**
     * An is_set_pay value of 1 means a password exists, so it is asked for; any other value leads
     * to the prompt to set one first.
     */
    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean, String order_sn, String payType) {
        boolean isSet = userInfoBean.getIs_set_pay() == 1;// 后台返回1才是设置过支付密码
        if (isSet) {
            showInputPwd(order_sn, payType);
        } else {
            goToSettingPwd();
        }
    }

    /**
     * Rebuilds the group-buy response as an OrderDetailBean so the click, pay and after-sale paths
     * can use mDataDetai.get(0) the same way as for a regular order.
     */
    @Override
    public void requestAssOrderInfoSuccess(AssOrderDetailBean bean) {
        isAss = true;
        AssOrderDetailBean.OrderBean orderDetailBean = bean.getOrder();
        mDataDetai.clear();


        // Balance and shopping points come from the top level of the response, while the other
        // fields come from the nested order.
        OrderDetailBean orBean = new OrderDetailBean();
        orBean.setUser_point(bean.getUser_point());
        orBean.setUser_goods_point(bean.getUser_goods_point());
        orBean.setAddress(orderDetailBean.getAddress());
        orBean.setArea(orderDetailBean.getArea());
        orBean.setId(orderDetailBean.getId());
        orBean.setSid(orderDetailBean.getSid());
        orBean.setCity(orderDetailBean.getCity());
        orBean.setOrder_sn(orderDetailBean.getOrder_sn());
        orBean.setCreated_at(orderDetailBean.getCreated_at());
        orBean.setLogistics_sn(orderDetailBean.getLogistics_sn());
        orBean.setFreight_price(orderDetailBean.getFreight_price());
        orBean.setLogistics_title(orderDetailBean.getLogistics_title());
        orBean.setFinish_at(orderDetailBean.getFinish_at());
        orBean.setPay_price(orderDetailBean.getPay_price());
        orBean.setPayment_at(orderDetailBean.getPayment_at());
        orBean.setProvince(orderDetailBean.getProvince());
        orBean.setNum(orderDetailBean.getNum());
        orBean.setPhone(orderDetailBean.getPhone());
        orBean.setName(orderDetailBean.getName());
        orBean.setRemark(orderDetailBean.getRemark());
        orBean.setPay_type(orderDetailBean.getPay_type());
        orBean.setTotalDup(orderDetailBean.getTotalDup());
        orBean.setTotal_price(orderDetailBean.getTotal_price());
        orBean.setStatus(orderDetailBean.getStatus());
        // The store is copied field by field into the regular bean type.
        OrderDetailBean.StoreBean storeBean = new OrderDetailBean.StoreBean();
        storeBean.setId(orderDetailBean.getStore().getId());
        storeBean.setImage(orderDetailBean.getStore().getImage());
        storeBean.setName(orderDetailBean.getStore().getName());
        orBean.setStore(storeBean);
        List<OrderDetailBean.OgoodsBean> ogoods = new ArrayList<>();
        List<AssOrderDetailBean.OrderBean.OgoodsBean> ogoods1 = orderDetailBean.getOgoods();
        // Each group-buy goods row becomes a regular goods row with the same id, image, count,
        // spec, price and title, in the same order.
        for (int i = 0; i < ogoods1.size(); i++) {
            AssOrderDetailBean.OrderBean.OgoodsBean ogoodsBean1 = ogoods1.get(i);
            OrderDetailBean.OgoodsBean ogoodsBean = new OrderDetailBean.OgoodsBean();
            ogoodsBean.setGoods_id(ogoodsBean1.getGoods_id());
            ogoodsBean.setId(ogoodsBean1.getId());
            ogoodsBean.setImage(ogoodsBean1.getImage());
            ogoodsBean.setNum(ogoodsBean1.getNum());
            ogoodsBean.setSpec(ogoodsBean1.getSpec());
            ogoodsBean.setSales_price(ogoodsBean1.getSales_price());
            ogoodsBean.setTitle(ogoodsBean1.getTitle());
            ogoods.add(ogoodsBean);
        }
        orBean.setOgoods(ogoods);
        mDataDetai.add(orBean);

        // The goods list is refilled in place so the adapter built in initData sees the new rows.
        mData.clear();
        mData.addAll(ogoods);
        orderDetailGoodsAdapter.notifyDataSetChanged();
        List<AssOrderDetailBean.UsersBean> users = bean.getUsers();
        // On later responses only notifyDataSetChanged is called and the adapter built the first
        // time is kept.
        if (beanCommonAdapter == null) {
            beanCommonAdapter = new CommonAdapter<AssOrderDetailBean.UsersBean>(this, R.layout.ass_img, users) {
                @Override
                protected void convert(ViewHolder holder, AssOrderDetailBean.UsersBean usersBean, int position) {
                    RoundImageView roundImageView = holder.getView(R.id.iv_ass);
                    imageLoader.loadImage(OrderDetailActivity.this, ImageConfigImpl.builder().imageView(roundImageView).url(usersBean.getPortrait()).errorPic(R.drawable.img_defaultimg).build());
                }
            };
        } else {
            beanCommonAdapter.notifyDataSetChanged();
        }
        rlvAssList.setAdapter(beanCommonAdapter);
        // Member portraits scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rlvAssList.setLayoutManager(linearLayoutManager);
        // The group's own status drives the status text, the tag text and the tvPin label below.
        AssOrderDetailBean.OrderBean.AssembleOrderBean assemble_order = orderDetailBean.getAssemble_order();
        tvAssStates.setText(assemble_order.getStatusDup());
        String name = orderDetailBean.getName();
        String phone = orderDetailBean.getPhone();
        String province = orderDetailBean.getProvince();
        String city = orderDetailBean.getCity();
        String area = orderDetailBean.getArea();
        String address = orderDetailBean.getAddress();
        mOrderSn = orderDetailBean.getOrder_sn();
        tvUserName.setText(name);
        tvUserPhone.setText(phone);
        // The address parts are joined with no separator, for example province + city + area +
        // address gives one run of text.
        tvAddress.setText(province + city + area + address);

        // Group status 2 shows waiting for shipment and an invite label; 3 shows group details and
        // sets the tag only when the order status is 2; 4 shows that the payment was returned. Any
        // other value leaves both texts as they were.
        switch (assemble_order.getStatus()) {
            case 2:
                tvAssTag.setText("等待商家发货");
                tvPin.setText("邀请好友拼团");
                break;
            case 3:
                if (orderDetailBean.getStatus()==2){
                    tvAssTag.setText("等待商家发货");
                }
                tvPin.setText("拼团详情");
                break;
            case 4:
                tvAssTag.setText("支付款项已原路返回您的账户");
                tvPin.setText("重新开团");
                break;
        }
        String storeName = orderDetailBean.getStore().getName();
        String statusDup = orderDetailBean.getStatusDup();
        tvStoreName.setText(storeName);
        tvState.setText(statusDup);
        // Both the order status and the group status are passed, because the button set depends on
        // the pair.
        showFightState(orderDetailBean.getStatusDup(), orderDetailBean.getStatus(), orderDetailBean.getAssemble_order().getStatus());
        mtvGoodsMoney.setRightText(orderDetailBean.getTotal_price());
        tvGoodsTotalGold.setText("商品总额：￥" + orderDetailBean.getTotal_price());
        tvGoodsPayment.setText("付款金额：￥" + orderDetailBean.getPay_price());
        tvTotalNum.setText("共" + orderDetailBean.getNum() + "件商品  小计:");

        tvGoodsDelivery.setText("配送方式：快递 ￥" + orderDetailBean.getFreight_price());
        tvGoodsOrderTime.setText("下单时间：" + orderDetailBean.getCreated_at());
        tvGoodsPay.setText("支付方式：" + orderDetailBean.getPayTypeDup());

        tvGoodsPayTime.setText("支付时间：" + orderDetailBean.getPayment_at());
        tvGoodsDeliveryTime.setText("发货时间：" + orderDetailBean.getDeliver_at());
        tvGoodsOrderNum.setText("订单编号：" + orderDetailBean.getOrder_sn());
        tvGoodsShipmentNum.setText("物流单号：" + orderDetailBean.getLogistics_sn());
        // An empty finish_at falls back to getFinished_at for the completion time.
        String finish_at = orderDetailBean.getFinish_at();
        if (TextUtils.isEmpty(finish_at)) {
            tvGoodsClinchTime.setText("完成时间：" + orderDetailBean.getFinished_at());
        } else {
            tvGoodsClinchTime.setText("完成时间：" + finish_at);
        }
    }

    /**
     * 拼团的状态
     */
    private void showFightState(String statusDup, int status, int groupStatus) {
        // Each branch tests the group status (groupStatus) together with the order status (status).
        // Any pair not listed falls to the delete-only layout. Views a branch does not set keep
        // whatever visibility they had before.
        tvState.setText(statusDup);
        // Group 2 with order 1 shows pay now and cancel, and hides the payment, delivery, shipment
        // and completion rows.
        if (groupStatus == 2 && status == 1) {
            tvSubmitType1.setText("立即付款");
            tvSubmitType2.setText("取消订单");
            tvSubmitType3.setVisibility(View.GONE);
            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
            tvGoodsPay.setVisibility(View.GONE);
            tvGoodsPayTime.setVisibility(View.GONE);
            tvGoodsDeliveryTime.setVisibility(View.GONE);
            tvGoodsOrderNum.setVisibility(View.VISIBLE);
            tvGoodsShipmentNum.setVisibility(View.GONE);
            tvGoodsClinchTime.setVisibility(View.GONE);
        } else if (groupStatus == 2 && status == 2) {
            // Group 2 with order 2 hides every submit button; tvSubmitType2 gets a label but stays
            // hidden, so no action is reachable.
            tvGoodsDeliveryTime.setVisibility(View.GONE);
            tvGoodsShipmentNum.setVisibility(View.GONE);
            tvGoodsClinchTime.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("取消订单");
            tvSubmitType3.setVisibility(View.GONE);
            tvSubmitType2.setVisibility(View.GONE);
        } else if (groupStatus == 1 && status == 1) {
            // Group 1 with order 1 shows the same pay and cancel layout as group 2 with order 1.
            tvSubmitType1.setText("立即付款");
            tvSubmitType2.setText("取消订单");
            tvSubmitType3.setVisibility(View.GONE);
            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
            tvGoodsPay.setVisibility(View.GONE);
            tvGoodsPayTime.setVisibility(View.GONE);
            tvGoodsDeliveryTime.setVisibility(View.GONE);
            tvGoodsOrderNum.setVisibility(View.VISIBLE);
            tvGoodsShipmentNum.setVisibility(View.GONE);
            tvGoodsClinchTime.setVisibility(View.GONE);
        } else if (groupStatus == 3 && status == 2) {
            // Group 3 with order 2 offers only after-sale on tvSubmitType2.
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("申请售后");
            tvSubmitType3.setVisibility(View.GONE);
            tvSubmitType2.setVisibility(View.VISIBLE);
            tvGoodsPayTime.setVisibility(View.GONE);
            tvGoodsDeliveryTime.setVisibility(View.GONE);
            tvGoodsShipmentNum.setVisibility(View.GONE);
            tvGoodsClinchTime.setVisibility(View.GONE);
        } else if (groupStatus == 3 && status == 3) {
            // Group 3 with order 3 offers confirm receipt, logistics and after-sale.
            tvSubmitType1.setText("确认收货");
            tvSubmitType2.setText("查看物流");
            tvSubmitType3.setText("申请售后");
            tvSubmitType3.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
            tvGoodsClinchTime.setVisibility(View.GONE);

        } else if (groupStatus == 3 && status == 4) {
            // Group 3 with order 4 offers review, logistics and after-sale.
            tvSubmitType1.setText("评价订单");
            tvSubmitType2.setText("查看物流");
            tvSubmitType3.setText("申请售后");
            tvSubmitType3.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
        } else if (groupStatus == 3 && status == 5) {
            // Group 3 with order 5 offers delete and logistics.
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("删除订单");
            tvSubmitType3.setText("查看物流");
            tvSubmitType3.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setVisibility(View.VISIBLE);

        } else if (groupStatus == 3 && status == 7) {
            // Group 3 with order 7 offers only after-sale details, and shows the payment, order
            // number and order time rows.
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("售后详情");
            tvSubmitType3.setVisibility(View.GONE);
            tvSubmitType2.setVisibility(View.VISIBLE);
            tvGoodsPay.setVisibility(View.VISIBLE);
            tvGoodsPayTime.setVisibility(View.VISIBLE);
            tvGoodsDeliveryTime.setVisibility(View.GONE);
            tvGoodsOrderNum.setVisibility(View.VISIBLE);
            tvGoodsOrderTime.setVisibility(View.VISIBLE);
            tvGoodsShipmentNum.setVisibility(View.GONE);
            tvGoodsClinchTime.setVisibility(View.GONE);
        } else {
            // Every other pair offers only delete and shows the payment and order number rows.
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("删除订单");
            tvSubmitType3.setVisibility(View.GONE);
            tvSubmitType2.setVisibility(View.VISIBLE);
            tvGoodsPay.setVisibility(View.VISIBLE);
            tvGoodsPayTime.setVisibility(View.VISIBLE);
            tvGoodsDeliveryTime.setVisibility(View.GONE);
            tvGoodsOrderNum.setVisibility(View.VISIBLE);
            tvGoodsShipmentNum.setVisibility(View.GONE);
            tvGoodsClinchTime.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the server bean as it is as the single current order, then fills the same views as
     * the group-buy path, with showState choosing buttons from the order status alone.
     */
    @Override
    public void requestOrderInfoSuccess(OrderDetailBean orderDetailBean) {
        isAss = false;
        mDataDetai.clear();

        mDataDetai.add(orderDetailBean);
        // The bean's goods list is copied into mData, so the adapter keeps its own list object.
        List<OrderDetailBean.OgoodsBean> ogoods = orderDetailBean.getOgoods();
        mData.clear();
        mData.addAll(ogoods);
        orderDetailGoodsAdapter.notifyDataSetChanged();
        String name = orderDetailBean.getName();
        String phone = orderDetailBean.getPhone();
        String province = orderDetailBean.getProvince();
        String city = orderDetailBean.getCity();
        String area = orderDetailBean.getArea();
        String address = orderDetailBean.getAddress();
        mOrderSn = orderDetailBean.getOrder_sn();
        tvUserName.setText(name);
        tvUserPhone.setText(phone);
        tvAddress.setText(province + city + area + address);
        OrderDetailBean.StoreBean store = orderDetailBean.getStore();
        String storeName = store.getName();
        String statusDup = orderDetailBean.getStatusDup();
        tvStoreName.setText(storeName);
        tvState.setText(statusDup);
        // Only the order status is passed here; group status does not apply to regular orders.
        showState(orderDetailBean.getStatusDup(), orderDetailBean.getStatus());
        mtvGoodsMoney.setRightText(orderDetailBean.getTotal_price());
        tvGoodsTotalGold.setText("商品总额：￥" + orderDetailBean.getTotal_price());
        tvGoodsPayment.setText("付款金额：￥" + orderDetailBean.getPay_price());
        tvTotalNum.setText("共" + orderDetailBean.getNum() + "件商品  小计:");

        tvGoodsDelivery.setText("配送方式：快递 ￥" + orderDetailBean.getFreight_price());
        tvGoodsOrderTime.setText("下单时间：" + orderDetailBean.getCreated_at());
        tvGoodsPay.setText("支付方式：" + orderDetailBean.getPayTypeDup());

        tvGoodsPayTime.setText("支付时间：" + orderDetailBean.getPayment_at());
        tvGoodsDeliveryTime.setText("发货时间：" + orderDetailBean.getDeliver_at());
        tvGoodsOrderNum.setText("订单编号：" + orderDetailBean.getOrder_sn());
        tvGoodsShipmentNum.setText("物流单号：" + orderDetailBean.getLogistics_sn());
        String finish_at = orderDetailBean.getFinish_at();
        if (TextUtils.isEmpty(finish_at)) {
            tvGoodsClinchTime.setText("完成时间：" + orderDetailBean.getFinished_at());
        } else {
            tvGoodsClinchTime.setText("完成时间：" + finish_at);
        }
    }

    /**
     * The returned type matches the chosen method code: 1 hands off to the WeChat app, whose
     * result arrives in getErrcode; 2 runs Alipay with a callback; 3, 4 and 5 mean the payment is
     * already done; other types do nothing.
     */
    @Override
    public void getPayOrderInfoSuccess(PayOrderBean confirmOrderBean) {
        //支付
        int type = confirmOrderBean.getList().getType();
        if (type == 1) {
            // 微信
            WXApply(confirmOrderBean.getList().getWinfo());
        } else if (type == 2) {
            // The Alipay helper is made on first use and reused for later payments.
            if (aliPayUtil == null) {
                aliPayUtil = new AliPayUtil();
            }
            aliPayUtil.startPay(confirmOrderBean.getList().getAinfo(), new AliPayUtil.aliPayCallBack() {
                @Override
                public void onSuccess() {
                    // Success refreshes order lists through the "refresh_order_data" event, closes
                    // the pay dialog, opens the success screen with isAss and mOrderSn, and
                    // finishes this screen.
                    showMessage("购买成功");
                    EventBus.getDefault().post(true, "refresh_order_data");
                    if (orderPayDialog != null) {
                        orderPayDialog.dismiss();
                    }

                    PaySuccessActivity.luanch(OrderDetailActivity.this, "支付成功", isAss, mOrderSn);
                    killMyself();
                }

                @Override
                public void onFail() {
                    if (orderPayDialog != null) {
                        orderPayDialog.dismiss();
                    }
                }
            });
        } else if (type == 3 || type == 5 || type == 4) {
            // Balance, union pay and shopping-point payments finish at once, so both dialogs are
            // closed before the same success steps as Alipay.
            if (showOrderPasswordDialog != null) {
                showOrderPasswordDialog.dismiss();
            }
            if (orderPayDialog != null) {
                orderPayDialog.dismiss();
            }
            showMessage("购买成功");
            EventBus.getDefault().post(true, "refresh_order_data");
            PaySuccessActivity.luanch(OrderDetailActivity.this, "支付成功", isAss, mOrderSn);
            killMyself();


        }
    }

    /**
     * Finishes this screen and posts "refresh_order_data" so the list screens reload the changed
     * order.
     */
    @Override
    public void cancelOrderSuccess() {
        killMyself();
        EventBus.getDefault().post(true, "refresh_order_data");
    }


    /**
     * Sets buttons and info rows from the order status alone; status 1 changes only visibility and
     * styling and keeps the labels the buttons already have, and a status outside 1 to 7 changes
     * nothing.
     */
    private void showState(String statusDup, int status) {
        tvState.setText(statusDup);
        // Each case sets only the views it names, so any other view keeps the visibility and style
        // it had.
        switch (status) {
            case 1:
                tvGoodsPay.setVisibility(View.GONE);
                tvGoodsPayTime.setVisibility(View.GONE);
                tvGoodsDeliveryTime.setVisibility(View.GONE);
                tvGoodsOrderNum.setVisibility(View.VISIBLE);
                tvGoodsShipmentNum.setVisibility(View.GONE);
                tvGoodsClinchTime.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                tvSubmitType1.setVisibility(View.VISIBLE);
                tvSubmitType1.setBackground(getResources().getDrawable(R.drawable.r15_bg));
                tvSubmitType1.setTextColor(getResources().getColor(R.color.white));
                tvSubmitType2.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType2.setBackground(getResources().getDrawable(R.drawable.line_bg));
                break;
            // Status 2 offers only after-sale on tvSubmitType2 and shows the rl row.
            case 2:

                tvGoodsDeliveryTime.setVisibility(View.GONE);
                tvGoodsShipmentNum.setVisibility(View.GONE);
                tvGoodsClinchTime.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                tvSubmitType2.setText("申请售后");
                rl.setVisibility(View.VISIBLE);
                tvSubmitType2.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType2.setBackground(getResources().getDrawable(R.drawable.line_bg));
                break;
            // The later background and color calls win, so all three buttons end with line_bg and
            // color_cc.
            case 3:
                tvGoodsClinchTime.setVisibility(View.GONE);
                tvSubmitType1.setText("确认收货");
                tvSubmitType1.setBackground(getResources().getDrawable(R.drawable.r15_bg));
                tvSubmitType1.setTextColor(getResources().getColor(R.color.white));
                tvSubmitType2.setText("查看物流");
                tvSubmitType3.setText("申请售后");
                tvSubmitType3.setVisibility(View.VISIBLE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                tvSubmitType1.setVisibility(View.VISIBLE);
                tvSubmitType1.setBackground(getResources().getDrawable(R.drawable.line_bg));
                tvSubmitType1.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType2.setBackground(getResources().getDrawable(R.drawable.line_bg));
                tvSubmitType2.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType3.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType3.setBackground(getResources().getDrawable(R.drawable.line_bg));
                break;
            // tvSubmitType1 is styled twice here; the second pair wins, leaving review with r15_bg
            // and white text.
            case 4:
                tvSubmitType1.setText("评价订单");
                tvSubmitType1.setBackground(getResources().getDrawable(R.drawable.line_bg));
                tvSubmitType1.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType2.setText("申请售后");
                tvSubmitType2.setVisibility(View.VISIBLE);
                tvSubmitType1.setVisibility(View.VISIBLE);
                tvSubmitType1.setBackground(getResources().getDrawable(R.drawable.r15_bg));
                tvSubmitType1.setTextColor(getResources().getColor(R.color.white));
                tvSubmitType2.setTextColor(getResources().getColor(R.color.color_cc));
                tvSubmitType2.setBackground(getResources().getDrawable(R.drawable.line_bg));
                break;
            // Status 5 sets only the delete label and shows it.
            case 5:
                //进行显示删除按钮
                tvSubmitType2.setText("删除订单");
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            // Status 6 shows delete plus the payment and order number rows.
            case 6:
                //进行显示删除按钮
                tvGoodsPay.setVisibility(View.VISIBLE);
                tvGoodsPayTime.setVisibility(View.VISIBLE);
                tvGoodsDeliveryTime.setVisibility(View.GONE);
                tvGoodsOrderNum.setVisibility(View.VISIBLE);
                tvGoodsShipmentNum.setVisibility(View.GONE);
                tvGoodsClinchTime.setVisibility(View.GONE);
                tvSubmitType2.setText("删除订单");
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            // Status 7 shows the after-sale details button plus the payment, order number and
            // order time rows.
            case 7:
                tvGoodsPay.setVisibility(View.VISIBLE);
                tvGoodsPayTime.setVisibility(View.VISIBLE);
                tvGoodsDeliveryTime.setVisibility(View.GONE);
                tvGoodsOrderNum.setVisibility(View.VISIBLE);
                tvGoodsOrderTime.setVisibility(View.VISIBLE);
                tvGoodsShipmentNum.setVisibility(View.GONE);
                tvGoodsClinchTime.setVisibility(View.GONE);
                tvSubmitType2.setText("售后详情");
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shown when no payment password is set; confirming opens SettingPwdActivity with the "设置支付密码"
     * type, and cancelling does nothing.
     */
    private void goToSettingPwd() {
        DialogUtil.showTwoBtnDialog(this, true, "温馨提示",
                getResources().getColor(R.color.color_33),
                "还未设置支付密码",
                getResources().getColor(R.color.color_66),
                "取消",
                getResources().getColor(R.color.colorPrimary),
                "前往设置", getResources().getColor(R.color.colorPrimary),
                new DialogUtil.DialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        Intent intent1 = new Intent(OrderDetailActivity.this, SettingPwdActivity.class);
                        intent1.putExtra("type", "设置支付密码");
                        ArmsUtils.startActivity(intent1);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * Shows a message when WeChat is not installed; otherwise fills a PayReq from the server
     * fields and sends it, and getErrcode handles the result.
     */
    private void WXApply(PayOrderBean.ListBean.WinfoBean data) {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (api.isWXAppInstalled()) {
            api.registerApp("YOUR_WECHAT_APP_ID");
            // Every request field comes from the server's payment info, including the signature,
            // so the client changes none of them.
            PayReq req = new PayReq();
            req.appId = data.getAppid();//你的微信appid
            req.partnerId = data.getPartnerid();//商户号
            req.prepayId = data.getPrepayid();//预支付交易会话ID
            req.nonceStr = data.getNoncestr();//随机字符串
            req.timeStamp = data.getTimestamp();//时间戳
            req.packageValue = data.getPackageX();//扩展字段,这里固定填写Sign=WXPay
            req.sign = data.getSign();//签名
            api.sendReq(req);
        } else {
            showMessage("请安装微信");
        }
    }


    /**
     * Receives the WeChat pay result posted under the "wx_pay" tag: 0 success, -1 failure, -2
     * cancelled by the user; any other code is ignored.
     */
    @Subscriber(tag = "wx_pay")
    public void getErrcode(int errcode) {
        switch (errcode) {
            // Success takes the same steps as an Alipay success: message, refresh event, close
            // dialog, success screen, finish.
            case 0:
                showMessage("购买成功");
                EventBus.getDefault().post(true, "refresh_order_data");
                if (orderPayDialog != null) {
                    orderPayDialog.dismiss();
                }

                PaySuccessActivity.luanch(OrderDetailActivity.this, "支付成功", isAss, mOrderSn);
                killMyself();
                break;
            // Failure and cancel only show a message and close the pay dialog, so the order can be
            // paid again from this screen.
            case -1:
                showMessage("支付失败");
                if (orderPayDialog != null) {
                    orderPayDialog.dismiss();
                }
                break;
            case -2:
                showMessage("支付取消");
                if (orderPayDialog != null) {
                    orderPayDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Drops the avatar adapter and releases the goods list holders before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {
        if (beanCommonAdapter != null) {
            beanCommonAdapter = null;
        }
        //DefaultAdapter释放资源
        DefaultAdapter.releaseAllHolder(rvListGoods);
        super.onDestroy();
    }
}

/*
 * Shows one tab of a paged order list and runs the actions on each order, including paying for it.
 * The presenter is injected through Dagger, and lazyLoadData maps the tab title to a status filter
 * before the first load. Data is requested only while the "login" preference equals 1, and results
 * come back through the OrderTypeContract.View callbacks. To pay, the user picks a method in a
 * dialog. Balance, points and bank card first fetch user data, then ask for the pay password, then
 * call getPayOrderInfo; WeChat and Alipay call it directly, and getPayOrderInfoSuccess dispatches
 * on the returned type. EventBus subscribers trigger reloads from other screens.
 */
package com.eb.ddyg.mvp.order.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.AliPayUtil;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.home.ui.activity.CommentActivity;
import com.eb.ddyg.mvp.home.ui.activity.PaySuccessActivity;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.eb.ddyg.mvp.order.contract.OrderTypeContract;
import com.eb.ddyg.mvp.order.di.component.DaggerOrderTypeComponent;
import com.eb.ddyg.mvp.order.presenter.OrderTypePresenter;
import com.eb.ddyg.mvp.order.ui.activity.ApplySaleActivity;
import com.eb.ddyg.mvp.order.ui.activity.EvaluateOrderActivity;
import com.eb.ddyg.mvp.order.ui.activity.LogisticsActivity;
import com.eb.ddyg.mvp.order.ui.activity.OrderDetailActivity;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderActivity;
import com.eb.ddyg.mvp.order.ui.adapter.OrderListAdapter;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class OrderListFragment extends BaseLazyLoadFragment<OrderTypePresenter> implements OrderTypeContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Status filter sent with each list request; it stays "1" until lazyLoadData maps the tab
     * title.
     */
    private String type = "1";
    /**
     * Page to request next, while loadedPage is the last page actually appended. Load-more asks
     * for loadedPage + 1, so a failed page is asked for again rather than skipped.
     */
    private int page = 1;
    private int loadedPage = 0;
    private SweetAlertDialog loadingDialog;
    private OrderListAdapter orderListAdapter;
    private List<OrderListBean.DataBean> mData;
    /**
     * Only the first load shows the blocking dialog in showLoading; refresh and load-more clear
     * this flag and rely on the pull indicators instead.
     */
    private boolean isFirstLoading = true;
    /**
     * User balances taken from the latest list response and shown in the pay dialog's labels; they
     * stay empty until a list request succeeds.
     */
    private String user_point = "";
    private String user_goods_point = "";
    private Dialog showOrderPasswordDialog;
    private AliPayUtil aliPayUtil;
    private Dialog orderPayDialog;
    /**
     * Order being paid, kept because the card choice returns later through onActivityResult and
     * every success screen needs it.
     */
    private String mOrderSn;
    /**
     * Set only when a bank card result returns and 0 before that; it is passed with every
     * password-confirmed payment.
     */
    int cardId;

    public OrderListFragment() {
    }

    /**
     * The title is stored in the arguments rather than a field, so lazyLoadData can read it after
     * the fragment is recreated.
     */
    public static OrderListFragment newInstance(String mTabTitle) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter; every presenter call in this class relies on this having run first.
        DaggerOrderTypeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_type, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mData = new ArrayList<>();
        if (orderListAdapter == null) {
            // The adapter is built over mData, so the clear and addAll calls in
            // requestOrderListSuccess followed by notifyDataSetChanged update the rows.
            orderListAdapter = new OrderListAdapter(getActivity(), mData, false);
        } else {
            orderListAdapter.notifyDataSetChanged();
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(orderListAdapter);
        // Rows report their action as the button label, so each case must match the adapter's text
        // exactly; labels with no matching case do nothing.
        orderListAdapter.setBtnListener(new OrderListAdapter.BtnListener() {
            @Override
            public void onClick(OrderListBean.DataBean bean, String type, int position) {
                Timber.e(type);
                switch (type) {
                    case "查看详情":
                        Timber.e("查看详情");
                        ArmsUtils.startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId()));
                        break;
                    case "立即付款":
                        payOrderDialog(bean.getOrder_sn());
                        break;
                    case "取消订单":
                        cancelOrder("取消订单", bean.getId(), position);
                        break;
                    case "删除订单":
                        cancelOrder("删除订单", bean.getId(), position);
                        break;
                    case "确认收货":
                        cancelOrder("确认收货", bean.getId(), position);
                        break;
                    case "查看物流":
                        ArmsUtils.startActivity(new Intent(getActivity(), LogisticsActivity.class).putExtra("orderId", bean.getId()));
                        break;
                    case "申请售后":
                        // Posted sticky so the activity started next can still receive the bean
                        // when it registers after this post.
                        EventBus.getDefault().postSticky(bean, "sale_order");
                        ArmsUtils.startActivity(ApplySaleActivity.class);
                        break;
                    case "评价订单":
                        EventBus.getDefault().postSticky(bean, "sale_order");
                        ArmsUtils.startActivity(EvaluateOrderActivity.class);

                        break;
                    case "售后详情":
                        ArmsUtils.startActivity(SaleOrderActivity.class);
                        break;
                    case "查看评价":
                        // Opens the comments for the order's first goods item only.
                        CommentActivity.launch(getActivity(), bean.getOgoods().get(0).getGoods_id());
                        break;
                }
            }

            @Override
            public void onGoodsClick(String id) {
                Timber.e("订单id?>>>" + id);
                ArmsUtils.startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", id));
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isFirstLoading = false;
                // For example, after pages 1 and 2 load, this requests 3; if page 3 fails,
                // loadedPage stays 2 and the next load-more asks for 3 again.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFirstLoading = false;
                page = 1;
                loadData();
            }
        });

        // Blocks touches on the list while a load or refresh is running, so rows are not tapped
        // while the data is being replaced.
        srl.setDisableContentWhenLoading(true);
        srl.setDisableContentWhenRefresh(true);

    }


    private void payOrderDialog(final String order_sn) {
        mOrderSn = order_sn;
        // Each dialog instance has its own payType, which is empty until a radio button is
        // checked.
        orderPayDialog = DialogUtil.showShowViewDialog(getActivity(), true, new DialogUtil.InitDialogView() {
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
                rb_goods_point.setText("购物积分(可用:" + user_goods_point + ")");
                rbInteger.setText("余额" + "(可用:" + user_point + ")");
                conentView.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Codes sent to the presenter are 1 WeChat, 2 Alipay, 3 balance, 4 bank
                        // card, 5 shopping points; the server echoes them back as the type in
                        // getPayOrderInfoSuccess.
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
                            case R.id.rb_goods_point:
                                payType = "5";
                                break;
                            case R.id.rb_unionpay:
                                payType = "4";
                                break;
                            default:
                                break;
                        }
                    }
                });
                tvPay.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.isEmpty(payType)) {
                            showMessage("请选择支付方式");
                        } else {
                            // Balance and points need the pay password, so user data is fetched
                            // first and requestUserDataSuccess decides between the password prompt
                            // and the setup prompt.
                            if (TextUtils.equals(payType, "3") || TextUtils.equals(payType, "5")) {//如果是余额或购物积分支付
                                if (DataHelper.getIntergerSF(getActivity().getApplicationContext(), "login") == 1) {
                                    assert mPresenter != null;
                                    mPresenter.requestUserData(order_sn, payType);
                                }
                            } else {
                                if (payType.equals("4")) {
                                    // A bank card must be chosen first; the choice returns under
                                    // request code 10087 in onActivityResult.
                                    startActivityForResult(new Intent(getActivity(), BankManagementActivity.class).putExtra("isChoose", true), 10087);

                                } else {
                                    assert mPresenter != null;
                                    // WeChat and Alipay need no password, so card id 0 and an
                                    // empty password are sent.
                                    mPresenter.getPayOrderInfo(order_sn, payType, 0, "");
                                }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card pick returned without data is ignored, and the pay dialog stays open.
        if (requestCode == 10087 && data != null) {
            cardId = data.getIntExtra("cardId", 0);
            orderPayDialog.dismiss();
            if (DataHelper.getIntergerSF(getActivity().getApplicationContext(), "login") == 1) {
                assert mPresenter != null;
                // Continues the card payment with the saved order number and type "4", which leads
                // to the same password step as balance and points.
                mPresenter.requestUserData(mOrderSn, "4");
            }
        }
    }

    private void showInputPwd(final String order_sn, final String payType) {
        showOrderPasswordDialog = DialogUtil.showOrderPasswordDialog(getActivity(), new DialogUtil.DialogOrderClickLisenter() {

            @Override
            public void finish(String password, Dialog dialog) {
                assert mPresenter != null;
                // The password dialog stays open here; getPayOrderInfoSuccess or
                // getPayOrderInfoFail dismisses it.
                mPresenter.getPayOrderInfo(order_sn, payType, cardId, password);
            }

            @Override
            public void forget() {
                Intent intent3 = new Intent(getActivity(), ForgetPwdActivity.class);
                intent3.putExtra("type", "忘记支付密码");
                ArmsUtils.startActivity(intent3);
            }
        }, "请输入密码");
    }


    private void cancelOrder(final String title, final String id, final int position) {
        // The title serves as the dialog heading, as part of the confirmation text, and as the
        // switch key in confirm.
        DialogUtil.showTwoBtnDialog(getActivity(), false, title, getResources().getColor(R.color.color_33), "确认" + title + "？", getResources().getColor(R.color.color_66), "取消", getResources().getColor(R.color.color_99), "确认", getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                switch (title) {
                    case "取消订单":
                        assert mPresenter != null;
                        mPresenter.cancelOrder(id, position);
                        break;
                    case "删除订单":
                        assert mPresenter != null;
                        mPresenter.delOrder(id, position);
                        break;
                    case "确认收货":
                        assert mPresenter != null;
                        // Unlike cancel and delete, no position is passed; confirmOrderSuccess
                        // reloads the whole list.
                        mPresenter.confirmOrder(id);
                        break;
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    private void loadData() {
        // When the login flag is not 1, nothing is requested and the list keeps what it had.
        if (DataHelper.getIntergerSF(getActivity().getApplicationContext(), "login") == 1) {
            assert mPresenter != null;
            mPresenter.requestOrderList(type, page);
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Refreshes and load-more set isFirstLoading to false first, so after the first load this
        // shows nothing.
        if (isFirstLoading) {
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

    @Override
    public void finishRefresh() {
        // Both pull states are closed because the same request serves refresh and load-more.
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void requestOrderListSuccess(OrderListBean orderListBean) {
        user_point = orderListBean.getUser_point();
        user_goods_point = orderListBean.getUser_goods_point();
        // Page 1 replaces the list while later pages append; loadedPage moves forward only here,
        // on success.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(orderListBean.getData());
        loadedPage = page;
        if (orderListAdapter != null) {
            orderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelOrderSuccess(int position) {
        // The position goes unused; autoRefresh fires onRefresh, which reloads from page 1, so the
        // list reflects the server's state.
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    @Override
    public void getPayOrderInfoSuccess(PayOrderBean confirmOrderBean) {
        // The type echoes the pay code chosen in the dialog (1 to 5); any other value does
        // nothing.
        switch (confirmOrderBean.getList().getType()) {
            case 1:
                WXApply(confirmOrderBean.getList().getWinfo());
                break;
            case 2:
                //调用阿里支付返回支付结果，成功与否处理UI。
                if (aliPayUtil == null) {
                    aliPayUtil = new AliPayUtil();
                }
                // The Alipay SDK result comes back through this callback, and only success
                // refreshes the list and opens the success screen.
                aliPayUtil.startPay(confirmOrderBean.getList().getAinfo(), new AliPayUtil.aliPayCallBack() {
                    @Override
                    public void onSuccess() {
                        orderPayDialog.dismiss();
                        refrshList(true);
                        PaySuccessActivity.luanch(getActivity(), "支付成功", false, mOrderSn);
                    }

                    @Override
                    public void onFail() {
                        if(orderPayDialog!=null){
                            orderPayDialog.dismiss();
                        }
                    }
                });
                break;
            // For balance, points and card, a successful response already means the order is paid,
            // so both dialogs close and the success screen opens straight away.
            case 3://余额
            case 5:
            case 4://银联
                if (showOrderPasswordDialog != null) {
                    showOrderPasswordDialog.dismiss();
                }
                if (orderPayDialog != null) {
                    orderPayDialog.dismiss();
                }
                refrshList(true);
                PaySuccessActivity.luanch(getActivity(), "支付成功", false, mOrderSn);
                break;
        }
    }

    @Override
    public void confirmOrderSuccess(NullBean nullBean) {
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    @Override
    public void getPayOrderInfoFail() {
        if (showOrderPasswordDialog != null) {
            showOrderPasswordDialog.dismiss();
        }
    }

    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean, String order_sn, String payType) {
        // An is_set_pay value of 1 means a pay password exists; any other value sends the user to
        // set one.
        if (userInfoBean.getIs_set_pay() == 1) {//已设置支付密码
            //弹出输入支付密码的弹窗
            showInputPwd(order_sn, payType);
        } else {
            goToSettingPwd();
        }
    }

    /**
     * Reloads the list from page 1.
     */
    @Subscriber(tag = "refresh_data")
    public void onRefreshData(boolean refresh) {
        if (refresh) {
            page = 1;
            // Unlike refrshList, this loads without the pull indicator and leaves isFirstLoading
            // as it is, so before any pull the loading dialog can still show.
            loadData();
        }
    }


    /**
     * Same as refresh_data: reloads the list from page 1.
     */
    @Subscriber(tag = "finish_view")
    public void refrshData(boolean finish) {
        if (finish) {
            page = 1;
            loadData();
        }
    }

    /**
     * autoRefresh goes through the onRefresh listener, which sets page 1 and clears isFirstLoading
     * before loading.
     */
    @Subscriber(tag = "refresh_order_data")
    public void refrshList(boolean refresh) {
        if (refresh) {
            srl.autoRefresh();
        }
    }


    @Override
    protected void lazyLoadData() {
        // A title with no matching case keeps the current type, which starts as "1".
        String title = getArguments().getString("title");
        Timber.e(title);
        assert title != null;
        switch (title) {
            case "全部":
                type = "1";
                break;
            case "待付款":
                type = "2";
                break;
            case "待发货":
                type = "3";
                break;
            case "待收货":
                type = "4";
                break;
            case "待评价":
                type = "5";
                break;
            default:
                break;
        }
        loadData();
    }


    @Override
    public void onDestroyView() {
        // Releases the Alipay helper before the view goes away, so its callbacks are not left tied
        // to a dead view.
        if (aliPayUtil != null) {
            aliPayUtil.onDestroy();
        }
        super.onDestroyView();
    }

    private void goToSettingPwd() {
        DialogUtil.showTwoBtnDialog(getActivity(), true, "温馨提示", getResources().getColor(R.color.color_33), "还未设置支付密码", getResources().getColor(R.color.color_66), "取消", getResources().getColor(R.color.colorPrimary), "前往设置", getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                Intent intent1 = new Intent(getActivity(), SettingPwdActivity.class);
                intent1.putExtra("type", "设置支付密码");
                ArmsUtils.startActivity(intent1);
            }

            @Override
            public void onDismiss() {
            }
        });
    }


    private void WXApply(PayOrderBean.ListBean.WinfoBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        // When WeChat is not installed, only a message shows and the pay dialog stays open.
        if (api.isWXAppInstalled()) {
            // 将该app注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");

            // All request fields come from the server's winfo; the payment result arrives later as
            // the wx_pay event handled in getErrcode.
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            api.sendReq(req);
        } else {
            showMessage("请安装微信");
        }
    }

    @Subscriber(tag = "wx_pay")
    public void getErrcode(int errcode) {
        // Codes 0, -1 and -2 mean success, failure and cancel, and each closes the pay dialog; any
        // other code is ignored and leaves it open.
        switch (errcode) {
            case 0:// 正确返回
                refrshList(true);
                PaySuccessActivity.luanch(getActivity(), "支付成功", false, mOrderSn);
                if(orderPayDialog!=null){
                    orderPayDialog.dismiss();
                }
                break;
            case -1:
                showMessage("支付失败");
                if(orderPayDialog!=null){
                    orderPayDialog.dismiss();
                }
                break;
            case -2:
                showMessage("支付取消");
                if(orderPayDialog!=null){
                    orderPayDialog.dismiss();
                }
                break;
        }
    }
}

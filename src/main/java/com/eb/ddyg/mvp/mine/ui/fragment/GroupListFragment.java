/*
 * Shows one tab of the user's group-buy orders as a paged, pull-to-refresh list and runs the
 * actions on each order. The tab title given to newInstance picks a status code. loadData sends
 * the page and status to the presenter, and requestDataSuccess either replaces or extends the
 * list. Each order's buttons either open another screen, ask for confirmation before a presenter
 * call, or start payment. In payment, a dialog picks the method; balance, points and bank card
 * first pass a payment password check; getPayOrderInfoSuccess then hands off to WeChat, Alipay or
 * the result screen. The fields page, loadedPage, order_sn and cardId carry state between these
 * callbacks.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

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
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.home.ui.activity.CommentActivity;
import com.eb.ddyg.mvp.home.ui.activity.PaySuccessActivity;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.eb.ddyg.mvp.mine.contract.GroupListContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerGroupListComponent;
import com.eb.ddyg.mvp.mine.presenter.GroupListPresenter;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.eb.ddyg.mvp.mine.ui.adapter.GroupListAdapter;
import com.eb.ddyg.mvp.order.ui.activity.ApplySaleActivity;
import com.eb.ddyg.mvp.order.ui.activity.EvaluateOrderActivity;
import com.eb.ddyg.mvp.order.ui.activity.LogisticsActivity;
import com.eb.ddyg.mvp.order.ui.activity.OrderDetailActivity;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderActivity;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseFragment;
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

public class GroupListFragment extends BaseFragment<GroupListPresenter> implements GroupListContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private GroupListAdapter groupListAdapter;
    private Dialog showOrderPasswordDialog;
    /**
     * Backing list shared with the adapter; requestDataSuccess clears it when page is 1 and
     * appends to it otherwise.
     */
    private List<FightListBean.DataBean> mData;
    private SweetAlertDialog loadingDialog;
    /**
     * Page to request next: set to 1 on refresh and after order changes, and to loadedPage + 1 on
     * load-more.
     */
    private int page = 1;
    /**
     * Last page whose response was applied. It stays behind page when a load-more request fails,
     * so the next load-more asks for the same page again.
     */
    private int loadedPage = 0;
    /**
     * Stays true until the first refresh or load-more gesture. showLoading only shows its dialog
     * while this is true, so swipe-driven loads rely on the refresh layout's own indicator.
     */
    private boolean isLoading = true;
    private Dialog orderPayDialog;
    /**
     * Order number of the order being paid, set when the pay button is pressed. Every payment
     * outcome passes it to the result screen.
     */
    private String order_sn;
    private AliPayUtil aliPayUtil;
    /**
     * Balance figures shown in the pay dialog's radio labels, updated by each list response.
     */
    private String user_goods_point;
    private String user_point;
    /**
     * Status code sent with every list request, chosen from the tab title in initData.
     */
    private String status;
    /**
     * Bank card id returned by the card picker for request 10087. It stays 0 until a card is
     * chosen and is sent with password-checked payments.
     */
    int cardId;

    /**
     * Stores the tab title in the arguments, where initData reads it to choose the status filter.
     */
    public static GroupListFragment newInstance(String mTabTitle) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects
        // mPresenter, which loadData and all order and pay actions call.
        DaggerGroupListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_list, container, false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A title that matches none of the four cases leaves status null for every request.
        String title = getArguments().getString("title");
        Timber.e(title);
        // Map the tab title to the group status used by the request
        switch (title) {
            case "全部":
                status = "0";
                break;
            case "拼团中":
                status = "2";
                break;
            case "拼团成功":
                status = "3";
                break;
            case "拼团失败":
                status = "4";
                break;
        }
        mData = new ArrayList<>();
        // Reuses an existing adapter and only refreshes it; otherwise creates one over the new
        // list.
        if (groupListAdapter == null) {
            groupListAdapter = new GroupListAdapter(getActivity(), mData);
        } else {
            groupListAdapter.notifyDataSetChanged();
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(groupListAdapter);
        // Each button click first copies the group order, with its store and goods lines, into an
        // OrderListBean.DataBean. The evaluate and after-sale screens read that type from the
        // sticky "sale_order" event; the other actions use only the id or order number.
        groupListAdapter.setBtnListener(new GroupListAdapter.BtnListener() {
            @Override
            public void onClick(FightListBean.DataBean bean, String type, int position) {
                OrderListBean.DataBean dataBean = new OrderListBean.DataBean();
                dataBean.setId(bean.getId());
                dataBean.setNum(bean.getNum());
                dataBean.setStatusDup(bean.getStatusDup());
                dataBean.setStatus(bean.getStatus());
                FightListBean.DataBean.StoreBean store = bean.getStore();
                OrderListBean.DataBean.StoreBean storeBean = new OrderListBean.DataBean.StoreBean();
                storeBean.setId(store.getId());
                storeBean.setImage(store.getImage());
                storeBean.setName(store.getName());
                dataBean.setStore(storeBean);
                dataBean.setOrder_sn(bean.getOrder_sn());
                dataBean.setTotal_price(bean.getTotal_price());
                List<OrderListBean.DataBean.OgoodsBean> ogoodsBeanList = new ArrayList<>();
                // Copies each goods line field by field; an order with no goods gives an empty
                // list.
                for (int i = 0; i < bean.getOgoods().size(); i++) {
                    FightListBean.DataBean.OgoodsBean fightBean = bean.getOgoods().get(i);
                    OrderListBean.DataBean.OgoodsBean ogoodsBean = new OrderListBean.DataBean.OgoodsBean();
                    ogoodsBean.setTitle(fightBean.getTitle());
                    ogoodsBean.setSpec(fightBean.getSpec());
                    ogoodsBean.setSales_price(fightBean.getSales_price());
                    ogoodsBean.setNum(fightBean.getNum());
                    ogoodsBean.setGoods_id(fightBean.getGoods_id());
                    ogoodsBean.setImage(fightBean.getImage());
                    ogoodsBeanList.add(ogoodsBean);
                }
                dataBean.setOgoods(ogoodsBeanList);
                Timber.e(type);
                // The button text itself selects the action, so the adapter's labels must match
                // these cases exactly; any other label does nothing.
                switch (type) {
                    case "取消订单":
                        // Cancel, delete and confirm-receipt all go through cancelOrder, which
                        // asks for confirmation before calling the presenter.
                        cancelOrder("取消订单", bean.getId(), position);
                        break;
                    case "立即付款":
                        {
                            // Kept in a field because the payment result callbacks run later and
                            // need the order number.
                            order_sn = bean.getOrder_sn();
                            payOrderDialog(order_sn);
                        }
                        break;
                    case "查看物流":
                        ArmsUtils.startActivity(new Intent(getActivity(), LogisticsActivity.class).putExtra("orderId", bean.getId()));
                        break;
                    case "评价订单":
                        // Posted sticky so the screen started next can still receive it after it
                        // registers.
                        EventBus.getDefault().postSticky(dataBean, "sale_order");
                        ArmsUtils.startActivity(EvaluateOrderActivity.class);
                        break;
                    case "删除订单":
                        cancelOrder("删除订单", bean.getId(), position);
                        break;
                    case "申请售后":
                        EventBus.getDefault().postSticky(dataBean, "sale_order");
                        ArmsUtils.startActivity(ApplySaleActivity.class);
                        break;
                    case "售后详情":
                        ArmsUtils.startActivity(SaleOrderActivity.class);
                        break;
                    case "查看评价":
                        // Opens the comments for the first goods line's goods id only.
                        CommentActivity.launch(getActivity(), bean.getOgoods().get(0).getGoods_id());
                        break;
                    case "确认收货":
                        cancelOrder("确认收货", bean.getId(), position);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onGoodsClick(String id) {
                OrderDetailActivity.luanch(getActivity().getApplicationContext(), true, id);
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the page after the last one loaded, and the response is
                // appended because page is no longer 1.
                isLoading = false;
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so requestDataSuccess clears the list before adding
                // the response.
                isLoading = false;
                page = 1;
                loadData();
            }
        });
        // Initial load: isLoading is still true here, so showLoading displays the dialog.
        loadData();
    }

    private void loadData() {
        assert mPresenter != null;
        // The response is applied in requestDataSuccess, which reads the page field again to
        // decide between replacing and appending.
        mPresenter.requestData(page, status);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        if (isLoading) {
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
    public void finishLoading() {
        // Stops both animations, because the same callback ends either a refresh or a load-more.
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void requestDataSuccess(FightListBean fightListBean) {
        user_point = fightListBean.getUser_point();
        user_goods_point = fightListBean.getUser_point();
        // Worked example: after a refresh page is 1, so the list is replaced and loadedPage
        // becomes 1. A load-more then requests page 2, appends it, and sets loadedPage to 2.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(fightListBean.getData());
        loadedPage = page;
        if (groupListAdapter != null) {
            groupListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelOrderSuccess(int position) {
        // Reloads from page 1 instead of removing the item at position, so the list shows the
        // server state after the change.
        page = 1;
        loadData();
    }

    @Override
    public void confirmOrderSuccess(NullBean nullBean) {
        page = 1;
        loadData();
    }

    @Override
    public void getPayOrderInfoSuccess(PayOrderBean confirmOrderBean) {
        // Type 1 passes the prepay data to WeChat and waits for the wx_pay event. Type 2 runs
        // Alipay and reports through its callbacks. Types 3, 4 and 5 need no client SDK, so the
        // payment is treated as finished and the result screen opens directly.
        int type = confirmOrderBean.getList().getType();
        if (type == 1) {
            WXApply(confirmOrderBean.getList().getWinfo());
        } else if (type == 2) {
            if (aliPayUtil == null) {
                aliPayUtil = new AliPayUtil();
            }
            aliPayUtil.startPay(confirmOrderBean.getList().getAinfo(), new AliPayUtil.aliPayCallBack() {
                @Override
                public void onSuccess() {
                    // Success and failure both post refresh_order_data so order lists elsewhere
                    // reload, then open the result screen with the matching text.
                    EventBus.getDefault().post(true, "refresh_order_data");
                    PaySuccessActivity.luanch(getActivity(), "支付成功", true, order_sn);
                    killMyself();
                    orderPayDialog.dismiss();
                }

                @Override
                public void onFail() {
                    EventBus.getDefault().post(true, "refresh_order_data");
                    PaySuccessActivity.luanch(getActivity(), "支付失败", true, order_sn);
                    killMyself();
                    orderPayDialog.dismiss();
                }
            });
        } else if (type == 3 || type == 5 || type == 4) {
            // Both dialogs can be open on a password-checked payment, so each one is closed if it
            // exists.
            if (showOrderPasswordDialog != null) {
                showOrderPasswordDialog.dismiss();
            }
            if (orderPayDialog != null) {
                orderPayDialog.dismiss();
            }
            EventBus.getDefault().post(true, "refresh_order_data");
            PaySuccessActivity.luanch(getActivity(), "支付成功", true, order_sn);
            killMyself();
        }
    }

    @Override
    public void pwdFail() {
        // Closes the password dialog after the password is rejected.
        if (showOrderPasswordDialog != null) {
            showOrderPasswordDialog.dismiss();
        }
    }

    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean, String order_sn, String payType) {
        // An is_set_pay of 1 means a payment password exists, so the user is asked for it.
        // Otherwise the user is offered the screen to set one, and no payment request is made.
        if (userInfoBean.getIs_set_pay() == 1) {
            showInputPwd(order_sn, payType);
        } else {
            goToSettingPwd();
        }
    }

    private void goToSettingPwd() {
        DialogUtil.showTwoBtnDialog(getActivity(), true,
                "温馨提示", getResources().getColor(R.color.color_33),
                "还未设置支付密码", getResources().getColor(R.color.color_66),
                "取消", getResources().getColor(R.color.colorPrimary),
                "前往设置", getResources().getColor(R.color.colorPrimary),
                new DialogUtil.DialogClickListener() {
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

    /**
     * The entered password goes to getPayOrderInfo with the cardId field. For balance and points,
     * that field is 0 unless a card was picked earlier in this fragment's life.
     */
    private void showInputPwd(final String order_sn, final String payType) {
        showOrderPasswordDialog = DialogUtil.showOrderPasswordDialog(getActivity(),
                new DialogUtil.DialogOrderClickLisenter() {
                    @Override
                    public void finish(String password, Dialog dialog) {
                        assert mPresenter != null;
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

    /**
     * Builds the pay-method dialog. payType lives in the anonymous class, so each new dialog
     * starts with no method chosen.
     */
    private void payOrderDialog(final String order_sn) {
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
                // The labels show the balances from the latest list response.
                rb_goods_point.setText("购物积分(可用:" + user_goods_point + ")");
                rbInteger.setText("余额(可用:" + user_point + ")");
                conentView.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                rgButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Radio ids map to the pay type codes sent to the server: WeChat 1, Alipay
                        // 2, balance 3, bank card 4, shopping points 5.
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
                            default:
                                break;

                        }

                    }
                });
                tvPay.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // There are three paths. Balance and points check the password first. Bank
                        // card opens the card picker and continues in onActivityResult. WeChat and
                        // Alipay request pay info at once, with card 0 and an empty password.
                        if (TextUtils.isEmpty(payType)) {
                            showMessage("请选择支付方式");
                        } else if (TextUtils.equals(payType, "3") || TextUtils.equals(payType, "5")) {
                            // Balance and shopping points go through the payment password check
                            if (DataHelper.getIntergerSF(getActivity().getApplicationContext(), "login") == 1) {
                                // Reached only when the stored login flag is 1; otherwise the tap
                                // has no effect.
                                assert mPresenter != null;
                                mPresenter.requestUserData(order_sn, payType);
                            }
                        } else {
                            if (payType.equals("4")) {
                                // Request code 10087 ties the card picker's result to
                                // onActivityResult.
                                startActivityForResult(new Intent(getActivity(), BankManagementActivity.class).putExtra("isChoose", true), 10087);
                            } else {
                                assert mPresenter != null;
                                mPresenter.getPayOrderInfo(order_sn, payType, 0, "");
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
        // A picker that returns no data leaves cardId and the pay dialog unchanged.
        if (requestCode == 10087 && data != null) {
            cardId = data.getIntExtra("cardId", 0);
            // The pay dialog closes before the password step. The flow then continues with pay
            // type 4 and the chosen card.
            orderPayDialog.dismiss();
            if (DataHelper.getIntergerSF(getActivity().getApplicationContext(), "login") == 1) {
                assert mPresenter != null;
                mPresenter.requestUserData(order_sn, "4");
            }
        }
    }

    private void WXApply(PayOrderBean.ListBean.WinfoBean data) {
        // The app id is registered only after WeChat is found to be installed. The PayReq fields
        // are copied unchanged from the server's prepay data.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        if (api.isWXAppInstalled()) {
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            // The outcome arrives later as the wx_pay event, handled by getErrcode.
            api.sendReq(req);
        } else {
            showMessage("请安装微信");
        }
    }

    @Subscriber(tag = "wx_pay")
    public void getErrcode(int errcode) {
        // Codes follow the WeChat SDK response: 0 success, -1 error, -2 user cancel; any other
        // code is ignored. Each handled case posts refresh_order_data and opens the result screen.
        switch (errcode) {
            case -2:
                showMessage("支付取消");
                EventBus.getDefault().post(true, "refresh_order_data");
                PaySuccessActivity.luanch(getActivity(), "支付失败", true, order_sn);
                killMyself();
                break;
            case -1:
                showMessage("支付失败");
                EventBus.getDefault().post(true, "refresh_order_data");
                PaySuccessActivity.luanch(getActivity(), "支付失败", true, order_sn);
                killMyself();
                break;
            case 0:
                EventBus.getDefault().post(true, "refresh_order_data");
                if (orderPayDialog != null) {
                    orderPayDialog.dismiss();
                }
                PaySuccessActivity.luanch(getActivity(), "支付成功", true, order_sn);
                killMyself();
                break;
        }
    }

    private void cancelOrder(final String title, final String id, final int position) {
        // Asks the user to confirm the action named by title, using it in both the dialog heading
        // and the question.
        DialogUtil.showTwoBtnDialog(getActivity(), false,
                title, getResources().getColor(R.color.color_33),
                "确认" + title + "？", getResources().getColor(R.color.color_66),
                "取消", getResources().getColor(R.color.color_99),
                "确认", getResources().getColor(R.color.colorPrimary),
                new DialogUtil.DialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // The title picks the presenter call; titles other than these three do
                        // nothing.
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
     * Only code 4, the main screen's Mine page, triggers a reload. autoRefresh runs the onRefresh
     * listener, so the page resets to 1.
     */
    @Subscriber(tag = "main_1")
    public void refreshOnMinePage(int code) {
        if (code == 4) {
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }

    @Subscriber(tag = "re_list")
    public void reDtata(boolean refresh) {
        // A true value reloads through the same onRefresh path as a swipe; the null check skips it
        // when the view is not bound.
        if (refresh) {
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }
}

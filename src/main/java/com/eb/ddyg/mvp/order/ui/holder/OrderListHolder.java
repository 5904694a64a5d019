/*
 * Binds one order card in the order list: store name, a state text, goods count, an amount, a
 * nested list of the order's goods and up to three action buttons. The order's numeric status
 * decides which buttons appear and what they say. A button click passes the order and that
 * button's current label to a BtnListener, and a click on any goods row passes the order id. The
 * listener must be set through setBtnListener before the user can click, because the click
 * handlers call it without a null check.
 */
package com.eb.ddyg.mvp.order.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.ui.adapter.OrderListGoodsAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

/**
 * 描述：订单列表holder
 */
public class OrderListHolder extends BaseHolder<OrderListBean.DataBean> {

    private final Context mContext;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.mtv_collect)
    MoneyTextView mtvCollect;
    @BindView(R.id.tv_submit_type1)
    TextView tvSubmitType1;
    @BindView(R.id.tv_submit_type2)
    TextView tvSubmitType2;
    @BindView(R.id.tv_submit_type3)
    TextView tvSubmitType3;
    /**
     * When true, the state label shows the refund status text instead of the order status text.
     */
    private final boolean isSale;

    public OrderListHolder(View itemView, Context mContet, boolean isSale) {
        super(itemView);
        mContext = mContet;
        this.isSale = isSale;
    }

    /**
     * Read when a click happens, not at bind time, so a listener set after setData still receives
     * clicks.
     */
    private BtnListener mBtnListener;


    @Override
    public void setData(@NonNull final OrderListBean.DataBean data, int position) {

        tvShop.setText(data.getStore().getName());
        if (isSale) {
            tvState.setText(data.getRefund_statusDup());
        } else {
            tvState.setText(data.getStatusDup());
        }
        tvOrderNum.setText("共" + data.getNum() + "件商品  小计:");
        // A new adapter and layout manager on each bind, built from this order's goods list.
        final OrderListGoodsAdapter orderListGoodsAdapter = new OrderListGoodsAdapter(data.getOgoods(), mContext);
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rlvGoods.setAdapter(orderListGoodsAdapter);
        //退款订单展示一个数据

        int status = data.getStatus();
        // Status 0 shows the refund amount; every other status shows the order total.
        if (status == 0) {
            mtvCollect.setRightText(data.getRefund_money());
        } else {
            mtvCollect.setRightText(data.getTotal_price());
        }
        // Each listed case sets the visibility of all three buttons, and button 2 is visible in
        // every one of them. An unlisted status changes none of the buttons, so they keep whatever
        // the last bind of this recycled row set.
        switch (status) {
            case 0:
                tvSubmitType1.setVisibility(View.GONE);
                tvSubmitType2.setText("查看详情");
                tvSubmitType3.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvSubmitType1.setText("立即付款");
                tvSubmitType2.setText("取消订单");
                tvSubmitType3.setVisibility(View.GONE);
                tvSubmitType1.setVisibility(View.VISIBLE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvSubmitType1.setVisibility(View.GONE);
                tvSubmitType2.setText("申请售后");
                tvSubmitType3.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvSubmitType1.setText("确认收货");
                tvSubmitType2.setText("查看物流");
                tvSubmitType3.setText("申请售后");
                tvSubmitType3.setVisibility(View.VISIBLE);
                tvSubmitType1.setVisibility(View.VISIBLE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvSubmitType1.setText("评价订单");
                tvSubmitType2.setText("查看物流");
                tvSubmitType3.setText("申请售后");
                tvSubmitType3.setVisibility(View.VISIBLE);
                tvSubmitType1.setVisibility(View.VISIBLE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvSubmitType1.setVisibility(View.GONE);
                tvSubmitType2.setText("删除订单");
                tvSubmitType3.setText("查看详情");
                tvSubmitType3.setVisibility(View.VISIBLE);
                tvSubmitType1.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvSubmitType1.setVisibility(View.GONE);
                tvSubmitType2.setText("删除订单");
                tvSubmitType3.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvSubmitType1.setVisibility(View.GONE);
                tvSubmitType2.setText("售后详情");
                tvSubmitType3.setVisibility(View.GONE);
                tvSubmitType2.setVisibility(View.VISIBLE);
                break;
            default:
                break;


        }
        // The label is read at click time, so the listener tells the actions apart by the text the
        // switch gave the button; for example, at status 3, button 1 reports its own trimmed
        // label.
        tvSubmitType1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBtnListener.onClicke(data, tvSubmitType1.getText().toString().trim());
            }
        });
        tvSubmitType2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                mBtnListener.onClicke(data, tvSubmitType2.getText().toString().trim());
            }
        });
        tvSubmitType3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBtnListener.onClicke(data, tvSubmitType3.getText().toString().trim());
            }
        });
        // Every goods row reports the enclosing order's id, whichever item was tapped.
        orderListGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object object, int pt) {
                mBtnListener.onGoodsClick(data.getId());
            }
        });
    }

    /**
     * Must be called before any button or goods click, since the handlers use the field directly.
     */
    public void setBtnListener(BtnListener btnListener) {
        mBtnListener = btnListener;
    }

    /**
     * onClicke receives the order and the tapped button's trimmed label; onGoodsClick receives the
     * order id.
     */
    public interface BtnListener {

        void onClicke(OrderListBean.DataBean dataBean, String content);

        void onGoodsClick(String orderId);
    }
}

/*
 * Binds one group-buy order row: shop name, a combined status line, item count and total, a nested
 * goods list, and up to three action buttons. setData picks each button's label and visibility
 * from two status codes, the group status and the order status. It then sends every button tap and
 * every goods tap to the BtnListener given through setBtnListener. That listener must be set
 * before the row is tapped, because the handlers call it without a null check.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.mvp.mine.ui.adapter.GroupListGoodsAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

public class GroupListHolder extends BaseHolder<FightListBean.DataBean> {

    /**
     * Read only when building the nested goods list's adapter and layout manager.
     */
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
     * Null until setBtnListener runs, and all four click handlers below dereference it directly.
     */
    private BtnListener mBtnListener;

    public GroupListHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
    }

    @Override
    public void setData(@NonNull FightListBean.DataBean data, int position) {
        tvShop.setText(data.getStore().getName());

        // Joins both status texts with a comma, group first, so group text A and order text B show
        // as "A,B".
        tvState.setText(data.getAssemble_order().getStatusDup()+","+data.getStatusDup());
        // With getNum returning 3 the label reads "共3件商品  小计:". The amount itself goes to
        // mtvCollect on the next line.
        tvOrderNum.setText("共" + data.getNum() + "件商品" + "  小计:");
        mtvCollect.setRightText(data.getTotal_price());

        // Button labels depend on the group status and the order status
        int type=data.getAssemble_order().getStatus();
        int types=data.getStatus();
        // Every branch sets the visibility of all three buttons, so a recycled row never keeps the
        // previous order's buttons. A hidden button may keep an older label, which is never seen
        // while it stays GONE.
        if (type==2&&types==1){
            tvSubmitType1.setText("立即付款");
            tvSubmitType2.setText("取消订单");
            tvSubmitType3.setVisibility(View.GONE);

            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
        }else if(type==1&&types==1){
            tvSubmitType1.setText("立即付款");
            tvSubmitType2.setText("取消订单");
            tvSubmitType3.setVisibility(View.GONE);

            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
        }else if(type==2&&types==2){
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("取消订单");
            tvSubmitType3.setVisibility(View.GONE);

            tvSubmitType2.setVisibility(View.GONE);
        }else if(type==3&&types==2){
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("申请售后");
            tvSubmitType3.setVisibility(View.GONE);

            tvSubmitType2.setVisibility(View.VISIBLE);
        }else if(type==3&&types==3){
            tvSubmitType1.setText("确认收货");
            tvSubmitType2.setText("查看物流");
            tvSubmitType3.setText("申请售后");

            tvSubmitType3.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
        }else if(type==3&&types==4){
            tvSubmitType1.setText("评价订单");
            tvSubmitType2.setText("查看物流");
            tvSubmitType3.setText("申请售后");

            tvSubmitType3.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.VISIBLE);
            tvSubmitType2.setVisibility(View.VISIBLE);
        }else if(type==3&&types==5){
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("删除订单");
            tvSubmitType3.setText("查看详情");

            tvSubmitType3.setVisibility(View.VISIBLE);
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setVisibility(View.VISIBLE);
        }else if(type==3&&types==7){
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("售后详情");
            tvSubmitType3.setVisibility(View.GONE);

            tvSubmitType2.setVisibility(View.VISIBLE);
        }else{
            tvSubmitType1.setVisibility(View.GONE);
            tvSubmitType2.setText("删除订单");
            tvSubmitType3.setVisibility(View.GONE);

            tvSubmitType2.setVisibility(View.VISIBLE);
        }


        // Each handler reads its button's label at tap time, so the listener gets whatever text
        // the branch above set. The label string is all that tells the three buttons apart in the
        // callback.
        tvSubmitType1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBtnListener.onClicke(data,tvSubmitType1.getText().toString().trim());
            }
        });

        tvSubmitType2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBtnListener.onClicke(data,tvSubmitType2.getText().toString().trim());
            }
        });

        tvSubmitType3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBtnListener.onClicke(data,tvSubmitType3.getText().toString().trim());
            }

        });


        // A new adapter and layout manager are built on every bind, replacing the ones from the
        // row's previous order.
        GroupListGoodsAdapter orderListGoodsAdapter = new GroupListGoodsAdapter(data.getOgoods(), mContext);
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rlvGoods.setAdapter(orderListGoodsAdapter);
        orderListGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object object, int pt) {
                // Every goods row reports the same order id. The tapped view, item object and
                // position are not passed on.
                mBtnListener.onGoodsClick(data.getId());
            }
        });
    }

    public void setBtnListener(BtnListener btnListener) {
        mBtnListener = btnListener;
    }

    /**
     * The hosting screen implements these. onClicke gets the order plus the trimmed label of the
     * tapped button, and onGoodsClick gets the order id.
     */
    public interface BtnListener {

        void onClicke(FightListBean.DataBean data,String btnName);

        void onGoodsClick(String orderId);
    }
}

/*
 * Drives a RecyclerView list of orders through the DefaultAdapter base. When the data list is
 * empty, it reports one row of the empty type, so a placeholder layout shows instead of a blank
 * list. The view type picks both the layout and the holder. onBindViewHolder fills order holders
 * and relays their button and goods clicks, with the row position added, to the listener set
 * through setBtnListener.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.order.ui.holder.OrderListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class OrderListAdapter extends DefaultAdapter<OrderListBean.DataBean> {

    private final Context mContet;
    private final boolean isSale;
    private BtnListener mBtnListener;

    private static final int TYPE_DATA=0x00;
    private static final int TYPE_EMPTY=0x01;

    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1. With zero orders the single row is the empty
        // placeholder; with 3 orders the count is 3.
        return mInfos.size()==0? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position, so every row is
        // data or the single row is the placeholder.
        return mInfos.size()==0? TYPE_EMPTY : TYPE_DATA;
    }

    public OrderListAdapter(Context context, List<OrderListBean.DataBean> infos,boolean isSale) {
        super(infos);
        this.mContet=context;
        this.isSale = isSale;
    }

    @Override
    @NonNull
    public BaseHolder<OrderListBean.DataBean> getHolder(@NonNull View v,int viewType) {
        return viewType==TYPE_DATA ? new OrderListHolder(v,mContet,isSale) : new EmptyHolder(v,mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<OrderListBean.DataBean> holder, int position) {
        if (holder instanceof OrderListHolder) {
            holder.setData(mInfos.get(position),position);
            ((OrderListHolder) holder).setBtnListener(new OrderListHolder.BtnListener() {
                @Override
                public void onClicke(OrderListBean.DataBean bean, String type) {
                    // Each bind installs a new holder listener that captures this row's position,
                    // so the outer listener learns which row was clicked. setBtnListener has to be
                    // called before a button is tapped.
                    mBtnListener.onClick(bean,type,position);
                }

                @Override
                public void onGoodsClick(String id) {
                    mBtnListener.onGoodsClick(id);
                }
            });
        }else if (holder instanceof EmptyHolder) {
            // The empty holder gets no bean, and the order constant goes in the position argument.
            holder.setData(null, Constant.TYPE_ORDER);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType==TYPE_DATA? R.layout.order_list_layout : R.layout.layout_empty;
    }

    public interface  BtnListener{
        void onClick(OrderListBean.DataBean bean, String type,int position);
        void onGoodsClick(String goodsId);
    }

    public void setBtnListener(OrderListAdapter.BtnListener btnListener) {
        this.mBtnListener = btnListener;
    }

}

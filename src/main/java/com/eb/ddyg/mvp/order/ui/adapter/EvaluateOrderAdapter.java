/*
 * Adapter for the goods of an order being evaluated, backed by DefaultAdapter's mInfos list. When
 * the list is empty it shows a single placeholder row; otherwise it shows one EvaluateOrderHolder
 * per item, each given the whole list, the context and the order number.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.order.ui.holder.EvaluateOrderHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class EvaluateOrderAdapter extends DefaultAdapter<OrderListBean.DataBean.OgoodsBean> {

    private final Context mContext;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DATA = 0;
    /**
     * Order number handed to each data holder; it is read only when a holder is created.
     */
    private String mOrderSn;

    public EvaluateOrderAdapter(List<OrderListBean.DataBean.OgoodsBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row for the placeholder: 0 goods gives 1 row, 3 goods
        // gives 3.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends on whether the list is empty, not on the position, so every row shares
        // one type.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<OrderListBean.DataBean.OgoodsBean> getHolder(@NonNull View v, int viewType) {
        // mOrderSn is copied into the holder when it is created, so setOrderNum must be called
        // before holders are made for them to see the number.
        return viewType == TYPE_DATA ? new EvaluateOrderHolder(v, mInfos,mContext,mOrderSn) : new EmptyHolder(v,mContext);
    }


    @Override
    public void onBindViewHolder(BaseHolder<OrderListBean.DataBean.OgoodsBean> holder, int position) {

        if (holder instanceof EvaluateOrderHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder gets no item, and Constant.TYPE_LOGISTICS is passed in the position
            // argument.
            holder.setData(null, Constant.TYPE_LOGISTICS);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_evaluate_goods : R.layout.layout_empty;
    }

    public void setOrderNum(String order_sn) {
        mOrderSn = order_sn;
    }
}

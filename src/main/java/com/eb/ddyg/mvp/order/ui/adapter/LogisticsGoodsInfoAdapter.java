/*
 * Adapter listing the goods of an order on a logistics screen, backed by DefaultAdapter's mInfos
 * list. An empty list shows one placeholder row; otherwise each item gets a
 * LogisticsGoodsInfoHolder built from the whole list and the context.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.order.ui.holder.LogisticsGoodsInfoHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class LogisticsGoodsInfoAdapter extends DefaultAdapter<OrderListBean.DataBean.OgoodsBean> {
    private final Context mContext;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DATA = 0;


    public LogisticsGoodsInfoAdapter(List<OrderListBean.DataBean.OgoodsBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder still shows: 0 goods gives 1 row, 5 goods
        // gives 5.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type: TYPE_EMPTY only when the list is empty, otherwise
        // TYPE_DATA.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<OrderListBean.DataBean.OgoodsBean> getHolder(@NonNull View v, int viewType) {
        // The data holder receives the whole list as well as the context, not only the item being
        // bound.
        return viewType == TYPE_DATA ? new LogisticsGoodsInfoHolder(v, mInfos,mContext) : new EmptyHolder(v,mContext);
    }


    @Override
    public void onBindViewHolder(BaseHolder<OrderListBean.DataBean.OgoodsBean> holder, int position) {

        if (holder instanceof LogisticsGoodsInfoHolder) {
            // Only reached when the list is non-empty, so the position is a valid index.
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder gets a null item, and Constant.TYPE_LOGISTICS is passed in the
            // position argument.
            holder.setData(null, Constant.TYPE_LOGISTICS);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        // The layout follows the same type split as getHolder, so each holder gets the layout it
        // expects.
        return viewType == TYPE_DATA ? R.layout.list_logistics_goods : R.layout.layout_empty;
    }

}

/*
 * Shows an order's goods lines in a list, using one row layout and one holder type for every item.
 * Unlike the order list, an empty goods list shows no placeholder row.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.order.ui.holder.OrderListGoodsHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class OrderListGoodsAdapter extends DefaultAdapter<OrderListBean.DataBean.OgoodsBean> {

    private final Context mContext;

    public OrderListGoodsAdapter(List<OrderListBean.DataBean.OgoodsBean> infos,Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    @NonNull
    public BaseHolder<OrderListBean.DataBean.OgoodsBean> getHolder(@NonNull View v,int viewType) {
        return new OrderListGoodsHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row inflates the same goods layout.
        return R.layout.order_goods_list_layout;
    }
}

/*
 * Adapter for the goods on an order detail screen. It has a single view type: every item uses
 * order_goods_list_layout and an OrderDetailGoodsHolder, and DefaultAdapter handles the list and
 * binding.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.order.ui.holder.OrderDetailGoodsHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class OrderDetailGoodsAdapter extends DefaultAdapter<OrderDetailBean.OgoodsBean> {

    private final Context mContext;

    public OrderDetailGoodsAdapter(List<OrderDetailBean.OgoodsBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BaseHolder<OrderDetailBean.OgoodsBean> getHolder(@NonNull View v, int viewType) {
        // The view type is ignored; each row gets an OrderDetailGoodsHolder with only the view and
        // the context.
        return  new OrderDetailGoodsHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used for every view type.
        return  R.layout.order_goods_list_layout ;
    }
}

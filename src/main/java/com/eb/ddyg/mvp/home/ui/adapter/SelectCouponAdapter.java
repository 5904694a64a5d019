/*
 * Lists the coupons offered for an order group and shows one placeholder row when there are none.
 * Count, view type, holder, layout and binding all branch on mInfos being empty: coupons use
 * list_coupon with SelectCouponHolder, and the placeholder uses layout_empty with EmptyHolder.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.home.ui.holder.SelectCouponHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SelectCouponAdapter extends DefaultAdapter<GoodDetailBean.OrderGoodsBean.CouponListBean>{

    private final Context mContet;

    private  final static int TYPE_DATA = 0;

    private  final static int TYPE_EMPTY = 1;//空数据

    public SelectCouponAdapter( Context context,List<GoodDetailBean.OrderGoodsBean.CouponListBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // An empty list reports 1 so the placeholder is drawn; 2 coupons report 2, both data rows.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<GoodDetailBean.OrderGoodsBean.CouponListBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new SelectCouponHolder(v,mContet):  new EmptyHolder(v,mContet);
    }

    /**
     * Overrides the base binding so the placeholder gets null data and Constant.TYPE_CP rather
     * than mInfos.get(0), which would throw when the list is empty.
     */
    @Override
    public void onBindViewHolder( BaseHolder<GoodDetailBean.OrderGoodsBean.CouponListBean> holder, int position) {
        if (holder instanceof SelectCouponHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            holder.setData(null, Constant.TYPE_CP);
        }
    }
    @Override
    public int getLayoutId(int viewType) {
        // Shares list_coupon with StorCouponAdapter, though each binds it through its own holder
        // type.
        return viewType == TYPE_DATA ? R.layout.list_coupon:R.layout.layout_empty;
    }


}

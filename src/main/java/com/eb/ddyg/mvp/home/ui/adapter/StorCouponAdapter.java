/*
 * Lists StoreCouponBean entries and shows one placeholder row when the list is empty. Every
 * override branches on whether mInfos is empty: entries use list_coupon with StorCouponHolder, and
 * the placeholder uses layout_empty with EmptyHolder.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.StoreCouponBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.home.ui.holder.StorCouponHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class StorCouponAdapter extends DefaultAdapter<StoreCouponBean.ListBean>{

    private final Context mContet;

    private  final static int TYPE_DATA = 0;

    private  final static int TYPE_EMPTY = 1;//空数据

    public StorCouponAdapter( Context context,List<StoreCouponBean.ListBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // With 0 entries this returns 1 so the placeholder appears; otherwise it returns the true
        // size.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<StoreCouponBean.ListBean> getHolder(@NonNull View v, int viewType) {
        // The view type decides the holder, so this must stay in step with getItemViewType and
        // getLayoutId.
        return viewType == TYPE_DATA ? new StorCouponHolder(v,mContet):  new EmptyHolder(v,mContet);
    }

    /**
     * The placeholder is bound with null data and Constant.TYPE_CP instead of reading mInfos,
     * which holds nothing at position 0.
     */
    @Override
    public void onBindViewHolder( BaseHolder<StoreCouponBean.ListBean> holder, int position) {
        if (holder instanceof StorCouponHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            holder.setData(null, Constant.TYPE_CP);
        }
    }
    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_coupon:R.layout.layout_empty;
    }


}

/*
 * Binds coupon DataBean rows to a RecyclerView, or a single placeholder row when the list is
 * empty, and passes a fixed type string to every data holder. The view type depends only on the
 * list size and selects both the layout and the holder class.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CouponListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.VoucherListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class VoucherListAdapter extends DefaultAdapter<CouponListBean.DataBean> {
    private final  Context mContet;
    private final  String  mType;
    private static final int   TYPE_DATA  = 0;
    private static final int   TYPE_EMPTY = 1;

    public VoucherListAdapter(Context mContet, List<CouponListBean.DataBean> mInfos, String mType) {
        super(mInfos);
        this.mContet = mContet;
        // This is fixed at construction and handed unchanged to each VoucherListHolder created in
        // getHolder.
        this.mType = mType;
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder shows: 0 items give 1, and 4 items give 4.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<CouponListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new VoucherListHolder(v, mContet, mType) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<CouponListBean.DataBean> holder, int position) {
        if (holder instanceof VoucherListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder has no bean, so null goes in with this constant in the position
            // argument.
            holder.setData(null, Constant.TYPE_EMPTY_VOUCHER);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_voucher : R.layout.layout_empty;
    }

}

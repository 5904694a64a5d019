/*
 * Binds rush detail DataBean rows to a RecyclerView and substitutes a single placeholder row when
 * the list is empty. The item count and view type follow the list size, and each view type maps to
 * a layout here and to a matching holder class in getHolder.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.RushDetailBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.RushDetailHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class RushDetailAdapter extends DefaultAdapter<RushDetailBean.ListBean.DataBean> {
    private final  Context mContet;
    private static final int TYPE_DATA  = 0;
    private static final int TYPE_EMPTY = 1;

    public RushDetailAdapter(Context mContet, List<RushDetailBean.ListBean.DataBean> mInfos) {
        super(mInfos);
        this.mContet = mContet;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so 0 items gives 1 row while 2 items give 2.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type at a time.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<RushDetailBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new RushDetailHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<RushDetailBean.ListBean.DataBean> holder, final int position) {
        if (holder instanceof RushDetailHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder has no bean, so null goes in and the rush constant takes the
            // position argument.
            holder.setData(null, Constant.TYPE_EMPTY_RUSH);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_reush_detail : R.layout.layout_empty;
    }

}

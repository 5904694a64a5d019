/*
 * Adapter for the entries of a shipment's tracking history, backed by DefaultAdapter's mInfos list
 * of LogisticsBean. An empty list shows a single placeholder row; otherwise each entry is bound to
 * a LogisticsInfoHolder that also receives the whole list.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.LogisticsBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.order.ui.holder.LogisticsInfoHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class LogisticsInfoAdapter extends DefaultAdapter<LogisticsBean> {


    private final Context mContext;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DATA = 0;

    public LogisticsInfoAdapter(List<LogisticsBean> infos, Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
       // An empty list reports one row for the placeholder: 0 entries gives 1 row, 4 entries gives
       // 4.
       return mInfos.size() == 0 ? 1 : mInfos.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type is chosen by whether the list is empty, so all rows share it.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<LogisticsBean> getHolder(@NonNull View v, int viewType) {
        // The holder gets the full list along with the context.
        return viewType == TYPE_DATA ? new LogisticsInfoHolder(v, mInfos,mContext) : new EmptyHolder(v,mContext);
    }


    @Override
    public void onBindViewHolder(BaseHolder<LogisticsBean> holder, int position) {

        if (holder instanceof LogisticsInfoHolder) {
            // Runs only for a non-empty list, so get(position) is in range.
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder gets no item, and Constant.TYPE_LOGISTICS is passed in the position
            // argument.
            holder.setData(null, Constant.TYPE_LOGISTICS);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        // The empty case uses the shared empty layout.
        return viewType == TYPE_DATA ? R.layout.item_express : R.layout.layout_empty;
    }
}

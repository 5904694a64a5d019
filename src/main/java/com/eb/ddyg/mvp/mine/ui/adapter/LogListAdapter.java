/*
 * Binds log DataBean rows to a RecyclerView, or one placeholder row when the list is empty. The
 * view type depends only on whether the list is empty, and it picks the layout in getLayoutId and
 * the holder in getHolder, so the two ternaries must agree.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.LogListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class LogListAdapter extends DefaultAdapter<LogListBean.DataBean> {
    private final  Context mContet;
    private static final int   TYPE_DATA  = 0;
    private static final int   TYPE_EMPTY = 1;

    public LogListAdapter(Context mContet, List<LogListBean.DataBean> mInfos) {
        super(mInfos);
        this.mContet = mContet;
    }

    @Override
    public int getItemCount() {
        // Keeps one row for an empty list so the placeholder has a slot: 0 items yields 1, and 3
        // items yield 3.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<LogListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new LogListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<LogListBean.DataBean> holder, final int position) {
        if (holder instanceof LogListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            holder.setData(null, Constant.TYPE_EMPTY_RUSH);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Data rows reuse the rush list layout rather than a layout of their own.
        return viewType == TYPE_DATA ? R.layout.rush_list_layout : R.layout.layout_empty;
    }
}

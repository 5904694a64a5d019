/*
 * Binds RushingListBean rows to a RecyclerView, or one placeholder row when the list is empty, and
 * hands a fixed title string to every data holder it creates. The view type comes from the list
 * size and selects both the layout and the holder.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.RushListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class RushListAdapter extends DefaultAdapter<RushingListBean> {
    private final String  title;
    private final  Context mContet;
    private static final int   TYPE_DATA  = 0;
    private static final int   TYPE_EMPTY = 1;

    public RushListAdapter(Context mContet, List<RushingListBean> mInfos,String title) {
        super(mInfos);
        this.mContet = mContet;
        // This is kept for the adapter's lifetime and passed unchanged to each RushListHolder
        // built in getHolder.
        this.title  = title;
    }

    @Override
    public int getItemCount() {
        // One row is reported for an empty list so the placeholder shows: 0 items gives 1, and 6
        // items gives 6.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<RushingListBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new RushListHolder(v, mContet,title) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<RushingListBean> holder, final int position) {
        if (holder instanceof RushListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder gets a null bean plus a constant in the position slot.
            holder.setData(null, Constant.TYPE_EMPTY_RUSH);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.rush_list_layout : R.layout.layout_empty;
    }

}

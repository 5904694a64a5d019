/*
 * Binds system message rows to a RecyclerView, with one placeholder row when the list is empty,
 * and lets the screen switch every row's mode flag at once. The count and view type follow the
 * list size, the type picks the layout and the holder, and setShow rewrites each bean before
 * asking for a full rebind.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.SystemMessageHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SystemMessageAdapter extends DefaultAdapter<SystemMessageBean.DataBean> {


    private final  Context mContet;
    private static final int    TYPE_DATA  = 0;
    private static final int    TYPE_EMPTY = 1;
    private              boolean isShow;

    public SystemMessageAdapter(Context mContet, List<SystemMessageBean.DataBean> mInfos) {
        super(mInfos);
        this.mContet = mContet;
    }

    @Override
    public int getItemCount() {
        // An empty list reports one row for the placeholder: 0 items gives 1, and 2 items give 2.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<SystemMessageBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new SystemMessageHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<SystemMessageBean.DataBean> holder, int position) {
        if (holder instanceof SystemMessageHolder) {
            holder.setData(mInfos.get(position), position);

        } else if (holder instanceof EmptyHolder) {
            holder.setData(null, Constant.TYPE_EMPTY_MESSAGE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_message : R.layout.layout_empty;
    }

    public void setShow(boolean show) {
        // Sets the flag on each bean and clears its selection, so a mode switch carries over no
        // earlier selection; an empty list skips the loop but still refreshes.
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setPlayManager(show);
            mInfos.get(i).setSelect(false);
        }
        // Rebinds all rows so the holders pick up the changed beans.
        notifyDataSetChanged();
    }
}

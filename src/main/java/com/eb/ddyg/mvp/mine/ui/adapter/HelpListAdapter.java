/*
 * Feeds a RecyclerView with HelpBean rows, or with one placeholder row when the list is empty, and
 * relays each row's content callback to a single listener set from outside. getItemCount and
 * getItemViewType choose between data rows and the placeholder, getLayoutId and getHolder turn
 * that type into a layout and a holder, and onBindViewHolder fills them in.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.HelpBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.HelpListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class HelpListAdapter extends DefaultAdapter<HelpBean> {
    private        BtnListener mBtnListener;
    private final  Context     mContet;
    private static final int   TYPE_DATA  = 0;
    private static final int   TYPE_EMPTY = 1;

    public HelpListAdapter(Context mContet, List<HelpBean> mInfos) {
        super(mInfos);
        this.mContet = mContet;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can show: 0 items gives 1, and 4
        // items gives 4.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so every position has the same type
        // at any moment.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<HelpBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new HelpListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<HelpBean> holder, final int position) {
        if (holder instanceof HelpListHolder) {
            holder.setData(mInfos.get(position), position);

            ((HelpListHolder) holder).setBtnListener(new HelpListHolder.BtnListener() {
                @Override
                public void onContent(String content) {
                    // There is no null check here, so setBtnListener must be called before any row
                    // can fire onContent.
                    mBtnListener.onContent(content);
                }
            });
        } else if (holder instanceof EmptyHolder) {
            holder.setData(null, Constant.TYPE_EMPTY_FOOT);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_help : R.layout.layout_empty;
    }

    public void setBtnListener(BtnListener mBtnListener) {
        this.mBtnListener = mBtnListener;
    }

    public interface BtnListener {
        void onContent(String content);
    }

}

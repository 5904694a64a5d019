/*
 * Binds score list DataBean rows to a RecyclerView and shows a single placeholder row when the
 * list is empty. The count and the view type both come from the list size, and the type decides
 * the layout and the holder class, which have to stay matched.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.ScorceListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ScorceListAdapter extends DefaultAdapter<ScoresListBean.ListBean.DataBean> {
    private final  Context mContet;
    private static final int   TYPE_DATA  = 0;
    private static final int   TYPE_EMPTY = 1;

    public ScorceListAdapter(Context mContet, List<ScoresListBean.ListBean.DataBean> mInfos) {
        super(mInfos);
        this.mContet = mContet;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder can be laid out, and otherwise the real
        // size, so 7 items give 7 rows.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<ScoresListBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new ScorceListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<ScoresListBean.ListBean.DataBean> holder, final int position) {
        if (holder instanceof ScorceListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // Unlike the other adapters here, this one passes the RECODING constant to the
            // placeholder.
            holder.setData(null, Constant.RECODING);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_sorce : R.layout.layout_empty;
    }
}

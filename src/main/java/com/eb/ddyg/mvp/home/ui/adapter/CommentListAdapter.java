/*
 * Lists comment entries and falls back to one placeholder row when the list is empty. Item count,
 * view type, holder choice, layout and binding all branch on whether mInfos is empty, so they must
 * change together: real rows use item_comment with CommentListHolder, and the placeholder uses
 * layout_empty with EmptyHolder.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.home.ui.holder.CommentListHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CommentListAdapter extends DefaultAdapter<CommentListBean.ListBean.DataBean>{

    private final Context mContet;

    private  final static int TYPE_DATA = 0;

    private  final static int TYPE_EMPTY = 1;//空数据

    public CommentListAdapter( Context context,List<CommentListBean.ListBean.DataBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // With 0 entries this reports 1 so the placeholder is drawn; with 3 entries it reports 3,
        // all of them data rows.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<CommentListBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new CommentListHolder(v,mContet):  new EmptyHolder(v,mContet);
    }

    /**
     * Replaces the base binding so the placeholder gets null data and Constant.TYPE_CP instead of
     * mInfos.get(0), which would throw on an empty list.
     */
    @Override
    public void onBindViewHolder( BaseHolder<CommentListBean.ListBean.DataBean> holder, int position) {
        if (holder instanceof CommentListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            holder.setData(null, Constant.TYPE_CP);
        }
    }
    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.item_comment:R.layout.layout_empty;
    }


}

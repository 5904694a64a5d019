/*
 * Binds invitation DataBean rows to a RecyclerView and falls back to a single placeholder row when
 * the list is empty. The item count and the view type both come from the list size, and the view
 * type then selects both the inflated layout and the holder class, so those two must stay paired.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.InvitationBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.InvitationHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class InvitationAdapter extends DefaultAdapter<InvitationBean.ListBean.DataBean> {


    private final  Context mContet;
    private static final int   TYPE_DATA  = 0;
    private static final int   TYPE_EMPTY = 1;


    public InvitationAdapter(Context mContet, List<InvitationBean.ListBean.DataBean> mInfos) {
        super(mInfos);
        this.mContet = mContet;
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder appears: 0 items gives 1, and 5
        // items gives 5.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    @NonNull
    public BaseHolder<InvitationBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new InvitationHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<InvitationBean.ListBean.DataBean> holder, int position) {
        if (holder instanceof InvitationHolder) {
            holder.setData(mInfos.get(position), position);

        } else if (holder instanceof EmptyHolder) {
            // The empty holder gets no bean, and this constant is passed where a position would
            // go.
            holder.setData(null, Constant.TYPE_EMPTY_INVITATION);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_invitation : R.layout.layout_empty;
    }

}

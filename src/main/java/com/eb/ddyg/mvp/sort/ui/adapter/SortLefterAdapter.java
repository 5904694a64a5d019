/*
 * Supplies the left category column: each CateBean row uses sort_lefte_layout and is filled by a
 * SortLefterHolder, which colours the row by the bean's select flag.
 */
package com.eb.ddyg.mvp.sort.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.eb.ddyg.mvp.sort.ui.holder.SortLefterHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SortLefterAdapter extends DefaultAdapter<SortLefterBean.CateBean> {
    private final Context mContext;

    public SortLefterAdapter(Context context, List<SortLefterBean.CateBean> infos) {
        super(infos);
        mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<SortLefterBean.CateBean> getHolder(@NonNull View v, int viewType) {
        // The holder needs the context only to read colour resources; the selection state lives in
        // the beans, not here.
        return new SortLefterHolder(mContext,v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sort_lefte_layout;
    }
}

/*
 * Supplies the right sub-category grid: each row of sort_right_layout is bound by a
 * SortRightHolder to one CateBean, showing its name and image.
 */
package com.eb.ddyg.mvp.sort.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.eb.ddyg.mvp.sort.ui.holder.SortRightHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SortRightAdapter extends DefaultAdapter<SortLefterBean.CateBean> {
    private final Context mContext;

    /**
     * The arguments come as list then context, the reverse order of SortLefterAdapter's
     * constructor.
     */
    public SortRightAdapter(List<SortLefterBean.CateBean> infos,Context context) {
        super(infos);
        this.mContext = context;
    }


    @NonNull
    @Override
    public BaseHolder<SortLefterBean.CateBean> getHolder(@NonNull View v, int viewType) {
        // SortRightHolder also takes the row view first and the context second.
        return new SortRightHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sort_right_layout;
    }
}

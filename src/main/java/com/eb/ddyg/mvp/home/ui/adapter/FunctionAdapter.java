/*
 * Shows HomeBean category entries, one function_layout cell per CateBean bound by a
 * FunctionHolder. There is one view type and no placeholder, so an empty list draws nothing.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.home.HomeBean;
import com.eb.ddyg.mvp.home.ui.holder.FunctionHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class FunctionAdapter extends DefaultAdapter<HomeBean.ListBean.CateBean> {

    /**
     * Only forwarded to each holder created.
     */
    private final Context mContext;

    public FunctionAdapter(Context context, List<HomeBean.ListBean.CateBean> infos) {
        super(infos);
        mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<HomeBean.ListBean.CateBean> getHolder(@NonNull View v, int viewType) {
        return new FunctionHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.function_layout;
    }


}

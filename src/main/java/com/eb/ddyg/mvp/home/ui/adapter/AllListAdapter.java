/*
 * Binds AllListBean.DataBean goods entries into RecyclerView rows. The base DefaultAdapter
 * inflates goods_list_layout for every row and calls getHolder for an AllListHolder, which
 * receives the state string and context given at construction.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.AllListBean;
import com.eb.ddyg.mvp.home.ui.holder.AllListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class AllListAdapter extends DefaultAdapter<AllListBean.DataBean>{

    private final Context mContext;
    /**
     * Handed unchanged to every holder this adapter creates, so all rows share one state value for
     * the adapter's lifetime.
     */
    private final String typeState;

    public AllListAdapter(Context context, List<AllListBean.DataBean> infos, String state) {
        super(infos);
        this.mContext = context;
        this.typeState = state;
    }

    @NonNull
    @Override
    public BaseHolder<AllListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return new AllListHolder(typeState,mContext, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.goods_list_layout;
    }


}

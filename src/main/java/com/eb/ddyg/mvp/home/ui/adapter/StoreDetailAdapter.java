/*
 * Shows StoreGoodsBean.ListBean.DataBean goods in the same goods_list_layout card the home and
 * AllListAdapter lists use, bound through a StoreDetailHolder that takes the context first and the
 * view second. There is no empty-list placeholder.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.eb.ddyg.mvp.home.ui.holder.StoreDetailHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class StoreDetailAdapter extends DefaultAdapter<StoreGoodsBean.ListBean.DataBean>{


    private final Context mContext;

    public StoreDetailAdapter(Context context, List<StoreGoodsBean.ListBean.DataBean> infos) {
        super(infos);
        mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<StoreGoodsBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return new StoreDetailHolder(mContext,v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.goods_list_layout;

    }


}

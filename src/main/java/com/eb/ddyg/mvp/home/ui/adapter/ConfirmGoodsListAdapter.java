/*
 * Renders the goods of one order group on the confirm screen, one list_confirm_goods row per
 * GoodsBean, bound by a ConfirmGoodsListHolder that takes the context first and the view second.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.mvp.home.ui.holder.ConfirmGoodsListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ConfirmGoodsListAdapter extends DefaultAdapter<GoodDetailBean.OrderGoodsBean.GoodsBean>{


    /**
     * Kept only to hand to each holder created, with no empty-list placeholder logic.
     */
    private final Context mContext;

    public ConfirmGoodsListAdapter(Context context, List<GoodDetailBean.OrderGoodsBean.GoodsBean> infos) {
        super(infos);
        this.mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<GoodDetailBean.OrderGoodsBean.GoodsBean> getHolder(@NonNull View v, int viewType) {
        return new ConfirmGoodsListHolder(mContext,v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_confirm_goods;
    }


}

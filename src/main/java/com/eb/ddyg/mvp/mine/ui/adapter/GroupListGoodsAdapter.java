/*
 * Shows the goods inside one group order, with every row a GroupListGoodsHolder over the same
 * layout. There is no empty placeholder here, so an empty list shows no rows. The context is
 * passed into each holder it creates.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.mvp.mine.ui.holder.GroupListGoodsHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class GroupListGoodsAdapter extends DefaultAdapter<FightListBean.DataBean.OgoodsBean> {

    private final Context mContext;

    /**
     * Takes the list first and the context second, the reverse of the sibling adapters'
     * constructors.
     */
    public GroupListGoodsAdapter(List<FightListBean.DataBean.OgoodsBean> infos , Context context) {
        super(infos);
        mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<FightListBean.DataBean.OgoodsBean> getHolder(@NonNull View v, int viewType) {
        // There is a single view type, so viewType is ignored and every row gets the goods holder.
        return new GroupListGoodsHolder(v , mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.order_goods_list_layout;
    }
}

/*
 * Registers four item types for the home list, mapping types 1 to 4 onto the banner, function,
 * broadcast and goods layouts. BaseMultiItemQuickAdapter picks the layout from the item type each
 * MultipleItem reports.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eb.ddyg.R;

import java.util.List;

public class HomeBaseAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public HomeBaseAdapter(List data) {
        super(data);
        addItemType(1, R.layout.banner_layout);
        addItemType(2, R.layout.function_layout);
        addItemType(3, R.layout.broadcast_layout);
        addItemType(4, R.layout.goods_list_layout);




    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItem item) {

    }


}

/*
 * Carries only the layout type that the multi-item adapter uses to pick a row layout, and holds no
 * data.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * HomeBaseAdapter 的一条数据：itemType 为 1 到 4，对应轮播、功能、公告和商品列表布局。
 */
public class MultipleItem implements MultiItemEntity {

    private final int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

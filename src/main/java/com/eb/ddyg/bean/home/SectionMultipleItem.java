/*
 * One row of a sectioned list with several row types. The header constructor stores isMore and
 * leaves goods null, while the goods constructor stores the object both in the parent and here and
 * leaves isMore false. getItemType returns the type passed in, which a multi-type adapter uses to
 * pick the row layout.
 */
package com.eb.ddyg.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * 首页分组商品列表的一条：分组头（header、isMore）或者一件商品（goods 为对应类型的商品 bean：
 * 1 抢购，2 拼团，3 推荐）。
 */
public class SectionMultipleItem extends SectionMultiEntity<Object> implements MultiItemEntity {

    private boolean isMore;

    private Object goods;

    private int itemType;

    public SectionMultipleItem(int itemType, boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.itemType = itemType;
        this.isMore = isMore;
    }

    public SectionMultipleItem(int itemType, Object goods) {
        super(goods);
        this.goods = goods;
        this.itemType = itemType;
    }

    public boolean isMore() {
        return isMore;
    }

    public Object getGoods() {
        return goods;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

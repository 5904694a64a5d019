/*
 * Wraps a FunctionBean as an entry for a sectioned, multi-type list adapter. An entry is either a
 * header with a title and an isMore flag, or a content item carrying one of TYPE1 to TYPE3.
 * getItemType returns the stored itemType, so the adapter picks the layout from that value.
 */
package com.eb.ddyg.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.eb.ddyg.bean.home.FunctionBean;

public class MineSectionMultipleItem extends SectionMultiEntity<FunctionBean> implements MultiItemEntity {

    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    /**
     * Set only by the header constructor or by setMore; content items keep false.
     */
    private boolean isMore;

    private FunctionBean function;

    private int itemType;

    /**
     * Header constructor: itemType stays 0 and function null, so headers report type 0, none of
     * TYPE1 to TYPE3.
     */
    public MineSectionMultipleItem(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Content constructor: passes function both to the parent as its section value and to the
     * local field; setFunction later changes only the local field.
     */
    public MineSectionMultipleItem(int itemType, FunctionBean function){
        super(function);
        this.function = function;
        this.itemType = itemType;
    }


    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public FunctionBean getFunction() {
        return function;
    }

    public void setFunction(FunctionBean function) {
        this.function = function;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

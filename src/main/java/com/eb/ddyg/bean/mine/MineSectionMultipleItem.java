package com.eb.ddyg.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.eb.ddyg.bean.home.FunctionBean;

public class MineSectionMultipleItem extends SectionMultiEntity<FunctionBean> implements MultiItemEntity {

    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    private boolean isMore;

    private FunctionBean video;

    private int itemType;

    /**
     * Header constructor: itemType stays 0 and video null, so headers report type 0, none of TYPE1
     * to TYPE3.
     */
    public MineSectionMultipleItem(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Content constructor; isMore stays false.
     */
    public MineSectionMultipleItem(int itemType, FunctionBean video){
        super(video);
        this.video = video;
        this.itemType = itemType;
    }


    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public FunctionBean getVideo() {
        return video;
    }

    public void setVideo(FunctionBean video) {
        this.video = video;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

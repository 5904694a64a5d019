/*
 * Holds one goods the user is taking part in, as six text fields with getters only.
 */
package com.eb.ddyg.bean;

/**
 * One goods the user is rushing for, answered by rushingList.
 */
public class RushingListBean {
    /**
     * The record's own id, distinct from goods_id below; pass goods_id, not id, where a goods is
     * expected.
     */
    private String id;
    private String goods_id;
    private String title;
    private String image;
    private String spec;
    private String goods_point;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSpec() {
        return spec;
    }

    public String getGoods_point() {
        return goods_point;
    }
}

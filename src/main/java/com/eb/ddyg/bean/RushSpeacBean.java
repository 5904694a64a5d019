package com.eb.ddyg.bean;

/**
 * One spec of a flash-sale goods answered by spec.
 */
public class RushSpeacBean {
    private String id;
    private String origin;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package com.eb.ddyg.bean;

/**
 * One express company answered by getExpress.
 */
public class ExpressBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

package com.eb.ddyg.bean.order;

/**
 * One logistics step answered by orderExpress.
 */
public class LogisticsBean {
    private String ftime;
    private String context;

    public String getFtime() {
        return ftime;
    }

    public String getContext() {
        return context;
    }
}

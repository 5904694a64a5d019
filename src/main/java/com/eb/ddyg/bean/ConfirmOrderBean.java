package com.eb.ddyg.bean;

/**
 * Order created by confirmOrder or confirmBuy, with the user's balance and shopping points.
 */
public class ConfirmOrderBean {
    private String order_sn;
    private String point;
    private String goods_point;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPoint() {
        return point;
    }

    public String getGoods_point() {
        return goods_point;
    }
}

/*
 * Holds one after-sale request: its type and status as ints, each paired with a ready-made text,
 * plus money, reason, remark, logistics state, proof images and return shipping details. Every
 * field has only a getter, so values arrive through reflection, such as a JSON parser.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * After-sale detail answered by getOrderReturnDetail.
 */
public class SaleOrderDetailBean {
    /**
     * The int drives branching and the Dup text is for display; both arrive separately and are not
     * checked against each other.
     */
    private int after_sale_type;
    private String afterSaleTypeDup;
    /**
     * Reads 0 when absent, so 0 cannot be told apart from a missing status.
     */
    private int status;
    private String statusDup;
    private String money;
    private String reason;
    private String remark;
    /**
     * Text only, with no numeric counterpart here.
     */
    private String logisticsStateDup;
    private List<String> images;
    /**
     * Shipping company and number as text; null until the answer includes them.
     */
    private String delivery;
    private String delivery_num;
    /**
     * Shipping proof images, separate from the request images above.
     */
    private List<String> express_image;

    public int getAfter_sale_type() {
        return after_sale_type;
    }

    public String getAfterSaleTypeDup() {
        return afterSaleTypeDup;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDup() {
        return statusDup;
    }

    public String getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getLogisticsStateDup() {
        return logisticsStateDup;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDelivery_num() {
        return delivery_num;
    }

    public List<String> getExpress_image() {
        return express_image;
    }
}

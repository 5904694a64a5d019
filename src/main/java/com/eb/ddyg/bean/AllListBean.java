/*
 * Wraps one page of goods as a list under the JSON key data; fields have no setters, so only
 * name-matching JSON parsing sets them.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Group-buy or flash-sale goods page answered by assembleList and rushList.
 */
public class AllListBean {
    /**
     * Null, not empty, when the response has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String image;
        /**
         * Amounts are kept as text, so callers parse them before any arithmetic.
         */
        private String point;
        private String assemble_price;
        private String sales_num;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }

        public String getPoint() {
            return point;
        }

        public String getAssemble_price() {
            return assemble_price;
        }

        public String getSales_num() {
            return sales_num;
        }
    }
}

/*
 * Holds one page of goods found by a search: id, name, a second name text, image, sales and a
 * sales price, all as text with getters only.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Goods found by search.
 */
public class SearchResultBean {
    /**
     * Null rather than empty when the answer has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * A second name field beside name; each arrives separately.
         */
        private String nameDup;
        private String image;
        private String sales;
        private String sales_price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNameDup() {
            return nameDup;
        }

        public String getImage() {
            return image;
        }

        public String getSales() {
            return sales;
        }

        public String getSales_price() {
            return sales_price;
        }
    }
}

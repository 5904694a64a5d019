/*
 * Holds one page of flash-sale records as a list of DataBean entries, each with an id, title,
 * image, spec, point amount and a ready-made status text. All fields have only getters and are
 * read as text.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Flash-sale records answered by logList.
 */
public class LogListBean {
    /**
     * Null rather than empty when the answer has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String image;
        private String spec;
        /**
         * Point amount as text; parse before doing arithmetic.
         */
        private String goods_point;
        /**
         * A status already rendered as text; there is no numeric status beside it in this class.
         */
        private String statusDup;

        public String getId() {
            return id;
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

        public String getStatusDup() {
            return statusDup;
        }
    }
}

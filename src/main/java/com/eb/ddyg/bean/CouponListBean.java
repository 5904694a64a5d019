/*
 * Mirrors the coupon response as a data array of coupons, each tied to a store by sid; fields are
 * set only by name-matching JSON parsing.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * The user's coupons answered by couponList.
 */
public class CouponListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sid;
        private String storeName;
        private String name;
        /**
         * full and reduce are text amounts and must be parsed before arithmetic.
         */
        private String full;
        private String reduce;
        /**
         * begin and end are kept as the server's text, not as dates.
         */
        private String begin;
        private String end;

        public String getSid() {
            return sid;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getName() {
            return name;
        }

        public String getFull() {
            return full;
        }

        public String getReduce() {
            return reduce;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }
    }
}

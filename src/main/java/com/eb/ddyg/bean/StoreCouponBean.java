/*
 * Lists the coupons a store offers, each with its rule text, validity bounds and an int is_get
 * flag. Only is_get has a setter, so code can mark a coupon as received after the list is read.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Coupons of a store answered by storeCoupon; is_get 1 means already received.
 */
public class StoreCouponBean {
    /**
     * Null rather than empty when the answer has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String desc;
        /**
         * full, reduce, begin and end are plain text and are not parsed here.
         */
        private String full;
        private String reduce;
        private String begin;
        private String end;
        /**
         * Reads 0 when absent, the same as not received.
         */
        private int is_get;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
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

        public int getIs_get() {
            return is_get;
        }

        /**
         * Lets code set the flag to 1 after a coupon is received, without loading the list again.
         */
        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }
    }
}

/*
 * Holds one store's header data: name, image, goods count, follower text and the int is_follow
 * flag, all under a single ListBean object.
 */
package com.eb.ddyg.bean;

/**
 * Store information answered by storeInfo; is_follow 1 means followed.
 */
public class StoreDetailInfoBean {
    /**
     * A single object, not a list; null when absent.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String image;
        private String goodsCount;
        /**
         * Follower text, kept apart from the is_follow flag.
         */
        private String follow;
        /**
         * Reads 0 when absent, so a missing value shows as not followed; there is no setter, so
         * the value changes only by reading the answer again.
         */
        private int is_follow;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getFollow() {
            return follow;
        }

        public int getIs_follow() {
            return is_follow;
        }
    }
}

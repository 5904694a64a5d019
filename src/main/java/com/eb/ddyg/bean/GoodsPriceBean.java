/*
 * Carries the result for one chosen spec combination: one ListBean with its id, the goods id gid,
 * an image and a sales price as text. Fields have only getters, so the whole object is filled
 * through reflection, such as a JSON parser.
 */
package com.eb.ddyg.bean;

/**
 * Price and image of one spec combination answered by goodsPrice and assemblePrice.
 */
public class GoodsPriceBean {
    /**
     * A single object rather than a list; null when the answer lacks it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String gid;
        private String image;
        private String sales_price;

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getImage() {
            return image;
        }

        public String getSales_price() {
            return sales_price;
        }
    }
}

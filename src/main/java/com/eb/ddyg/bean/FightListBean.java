/*
 * Mirrors the group-buy order list response: a balance at the top and a data array of orders, each
 * with its store, group state and goods lines. Fields are private with only getters, so values
 * come solely from JSON parsing matched by name. The nested classes repeat shapes from
 * AssOrderDetailBean but are separate types, so moving data between them means copying field by
 * field.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * The user's group-buy orders answered by myAssembleList.
 */
public class FightListBean {
    /**
     * The balance is text and must be parsed before any comparison with a price.
     */
    private String user_point;
    private List<DataBean> data;

    public String getUser_point() {
        return user_point;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String order_sn;
        private String num;
        private String total_price;
        /**
         * status is an int and statusDup a string; both are read from the response and nothing
         * here ties one to the other.
         */
        private int status;
        private String statusDup;
        private StoreBean store;
        /**
         * The group's own status pair, read separately from the order's status.
         */
        private AssembleOrderBean assemble_order;
        private List<OgoodsBean> ogoods;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getNum() {
            return num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDup() {
            return statusDup;
        }

        public StoreBean getStore() {
            return store;
        }

        public AssembleOrderBean getAssemble_order() {
            return assemble_order;
        }

        public List<OgoodsBean> getOgoods() {
            return ogoods;
        }

        public static class StoreBean {
            private String id;
            private String image;
            private String name;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        public static class AssembleOrderBean {
            private int status;
            private String statusDup;

            public int getStatus() {
                return status;
            }

            public String getStatusDup() {
                return statusDup;
            }
        }

        /**
         * Unlike the goods lines in AssOrderDetailBean, these entries carry no id, so only
         * goods_id identifies the goods.
         */
        public static class OgoodsBean {
            private String goods_id;
            private String title;
            private String image;
            private String spec;
            private String num;
            private String sales_price;

            public String getGoods_id() {
                return goods_id;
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

            public String getNum() {
                return num;
            }

            public String getSales_price() {
                return sales_price;
            }
        }
    }
}

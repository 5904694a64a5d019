/*
 * Holds a page of orders under data, with user_point and user_goods_point carried once at the top.
 * Each DataBean is one order with its store and goods list. The status, price and goods fields
 * have setters, so a row can be changed in place, while refund_id, refund_money and
 * refund_statusDup have only getters and are set only by parsing.
 */
package com.eb.ddyg.bean.order;

import java.util.List;

/**
 * Orders answered by orderList and refundList, with the user's balance and shopping points.
 */
public class OrderListBean {
    private String user_point;
    private String user_goods_point;
    /**
     * Null when the response lacks data, while an empty array gives an empty list.
     */
    private List<DataBean> data;

    public String getUser_point() {
        return user_point;
    }

    public String getUser_goods_point() {
        return user_goods_point;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String order_sn;
        /**
         * Order-level goods count as text, separate from each OgoodsBean's own num.
         */
        private String num;
        /**
         * Kept as text, so sums across orders need each value parsed: "12.50" and "7.5" give 20.0.
         */
        private String total_price;
        /**
         * An int that defaults to 0 when absent; statusDup is a separate text field with its own
         * setter, so setStatus leaves it unchanged.
         */
        private int status;
        private String statusDup;
        /**
         * The refund fields stay null for orders the response sends without them, so a row must
         * check refund_id before using refund_money.
         */
        private String refund_id;
        private String refund_money;
        private String refund_statusDup;
        private StoreBean store;
        private List<OgoodsBean> ogoods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusDup() {
            return statusDup;
        }

        public void setStatusDup(String statusDup) {
            this.statusDup = statusDup;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getRefund_statusDup() {
            return refund_statusDup;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public List<OgoodsBean> getOgoods() {
            return ogoods;
        }

        public void setOgoods(List<OgoodsBean> ogoods) {
            this.ogoods = ogoods;
        }

        /**
         * id and name can be read back, while image can only be set.
         */
        public static class StoreBean {
            private String id;
            private String image;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Mirrors OrderDetailBean.OgoodsBean field for field but is a distinct type, so one cannot
         * be passed where the other is expected; copy through the setters instead.
         */
        public static class OgoodsBean {
            private String id;
            private String goods_id;
            private String title;
            private String image;
            private String spec;
            /**
             * Quantity of this goods line as text, so a line total such as "3" times "9.90" needs
             * both parsed first, giving 29.7.
             */
            private String num;
            private String sales_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }
        }
    }
}

/*
 * Mirrors the nested JSON of one group-buy order. The top level carries two balances and the
 * member list; OrderBean carries the order, its store, its group state and its goods lines. Every
 * field is private with only a getter, so values come solely from JSON parsing that matches field
 * names to keys, and any absent key leaves null, 0 or a null list. The nested classes share names
 * with those in FightListBean but are separate types, so an instance of one cannot be passed where
 * the other is expected.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Group-buy order detail answered by assmbleInfo: the order, its members and the user's balance.
 */
public class AssOrderDetailBean {
    /**
     * Both balances are text, not numbers, and must be parsed before comparing them with a price.
     */
    private String user_point;
    private String user_goods_point;
    private OrderBean order;
    /**
     * Each member carries only a portrait, so the list gives avatars and a member count, nothing
     * more.
     */
    private List<UsersBean> users;

    public String getUser_point() {
        return user_point;
    }

    public String getUser_goods_point() {
        return user_goods_point;
    }

    public OrderBean getOrder() {
        return order;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class OrderBean {
        private String id;
        private String sid;
        private String order_sn;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;
        private String num;
        /**
         * total_price, pay_price and freight_price are all strings and must be parsed before
         * arithmetic.
         */
        private String total_price;
        private String totalDup;
        private String pay_price;
        private String freight_price;
        private String pay_type;
        private String payTypeDup;
        /**
         * The order status is an int while statusDup beside it is a string; both come from the
         * response and nothing here keeps them consistent.
         */
        private int status;
        private String statusDup;
        private String remark;
        private String logistics_title;
        private String logistics_sn;
        /**
         * All timestamps are kept as the server's text; finish_at and finished_at are separate
         * keys and either may be null.
         */
        private String created_at;
        private String payment_at;
        private String deliver_at;
        private String finish_at;
        private String finished_at;
        private StoreBean store;
        /**
         * A separate status pair from the order's own, read from a nested assemble_order object.
         */
        private AssembleOrderBean assemble_order;
        /**
         * One entry per goods line in the order; null when the key is absent.
         */
        private List<OgoodsBean> ogoods;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getNum() {
            return num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotalDup() {
            return totalDup;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPayTypeDup() {
            return payTypeDup;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDup() {
            return statusDup;
        }

        public String getRemark() {
            return remark;
        }

        public String getLogistics_title() {
            return logistics_title;
        }

        public String getLogistics_sn() {
            return logistics_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPayment_at() {
            return payment_at;
        }

        public String getDeliver_at() {
            return deliver_at;
        }

        public String getFinish_at() {
            return finish_at;
        }

        public String getFinished_at() {
            return finished_at;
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

        /**
         * Only the store's id, image and name are read; Gson skips any other keys in that object.
         */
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
         * Unlike the goods lines in FightListBean, these entries also carry an id.
         */
        public static class OgoodsBean {
            private String id;
            private String goods_id;
            private String title;
            private String image;
            private String spec;
            private String num;
            private String sales_price;

            public String getId() {
                return id;
            }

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

    public static class UsersBean {
        private String portrait;

        public String getPortrait() {
            return portrait;
        }
    }
}

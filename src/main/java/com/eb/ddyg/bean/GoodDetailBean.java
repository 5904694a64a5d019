/*
 * Holds the quote for an order: a delivery address, a list of per-store groups each carrying its
 * goods, coupons and totals, and an overall pay price. The top-level fields isCar,
 * selectGoodsInfo, order_id and ping_status, and the coupon fields shopId, shopName and select,
 * are the only ones with setters. Every other field has only a getter, so it can be set only
 * through reflection, such as a JSON parser, and stays null, 0 or false when the answer lacks it.
 * Amounts and counts are kept as text, so any sum or comparison must parse them first.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Order quote answered by goodsBuy and assembleBuy; isCar, selectGoodsInfo, order_id and ping_status are filled in by the app.
 */
public class GoodDetailBean {
    /**
     * Null when the answer has no address object, so a reader must check it before calling its
     * getters.
     */
    private AddressBean address;
    /**
     * One entry per store group; each entry has its own goods list, coupon list and totals, while
     * order_pay_price sits beside this list at the top level.
     */
    private List<OrderGoodsBean> order_goods;
    /**
     * Text, not a number: adding or comparing it needs parsing, and an absent value reads as null
     * rather than zero.
     */
    private String order_pay_price;
    /**
     * This field and the next three are plain strings with no fixed format in this class; any
     * meaning they carry comes from the code that calls their setters.
     */
    private String isCar;
    private String selectGoodsInfo;
    private String order_id;
    private String ping_status;

    public AddressBean getAddress() {
        return address;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public String getOrder_pay_price() {
        return order_pay_price;
    }

    public String getIsCar() {
        return isCar;
    }

    public void setIsCar(String isCar) {
        this.isCar = isCar;
    }

    public String getSelectGoodsInfo() {
        return selectGoodsInfo;
    }

    public void setSelectGoodsInfo(String selectGoodsInfo) {
        this.selectGoodsInfo = selectGoodsInfo;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPing_status() {
        return ping_status;
    }

    public void setPing_status(String ping_status) {
        this.ping_status = ping_status;
    }

    public static class AddressBean {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * A primitive int, so a missing value reads as 0 rather than null, unlike the String
         * fields beside it.
         */
        private int status;

        public String getId() {
            return id;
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

        public int getStatus() {
            return status;
        }
    }

    public static class OrderGoodsBean {
        /**
         * Null when absent; it carries only the store's id and name.
         */
        private StoreInfoBean store_info;
        private List<GoodsBean> goods;
        /**
         * Each coupon has settable select, shopId and shopName fields, so this list can hold state
         * written after the quote is read.
         */
        private List<CouponListBean> coupon_list;
        /**
         * The group's count, price and freight are all text; for example, a total_price of "12.50"
         * must be parsed before it can be added to a freight_price of "5".
         */
        private String total_num;
        private String total_price;
        private String freight_price;
        /**
         * A primitive boolean, so it reads false whenever the answer omits it.
         */
        private boolean exChange;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public boolean isExChange() {
            return exChange;
        }

        public static class StoreInfoBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class GoodsBean {
            private String title;
            private String image;
            private String spec;
            private String num;
            private String sales_price;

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

        public static class CouponListBean {
            private String id;
            private String name;
            /**
             * full, reduce, begin and end are kept as plain text; this class neither parses nor
             * checks them.
             */
            private String full;
            private String reduce;
            private String begin;
            private String end;
            /**
             * Unlike id through end, these two fields have setters and so can be assigned after
             * the quote is read.
             */
            private String shopId;
            private String shopName;
            /**
             * Starts false, the primitive default, unless the answer sets it; setSelect changes it
             * afterwards.
             */
            private boolean select;

            public String getId() {
                return id;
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

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

/*
 * Mirrors the flash-sale exchange response: an id and rate at the top, plus the delivery address,
 * the store name and the goods line being exchanged. Fields have only getters and are set by
 * name-matching JSON parsing, so absent keys leave null or 0.
 */
package com.eb.ddyg.bean;

/**
 * Flash-sale exchange quote answered by rushChange.
 */
public class GoRushGoodsBean {
    private String id;
    /**
     * rate is text and must be parsed before use in arithmetic.
     */
    private String rate;
    private AddressBean address;
    private StoreBean store;
    private OrderGoodsBean order_goods;

    public String getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }

    public AddressBean getAddress() {
        return address;
    }

    public StoreBean getStore() {
        return store;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    /**
     * Same fields as AddressInfoBean plus id, but a separate type, so values must be copied
     * between them.
     */
    public static class AddressBean {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * An int that stays 0 when the key is absent.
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

    /**
     * Only the store's name is read.
     */
    public static class StoreBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class OrderGoodsBean {
        private String title;
        private String image;
        private String spec;
        private String spec_id;
        private String num;
        /**
         * point and num are both text and must be parsed before any arithmetic.
         */
        private String point;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getSpec() {
            return spec;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public String getNum() {
            return num;
        }

        public String getPoint() {
            return point;
        }
    }
}

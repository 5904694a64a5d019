/*
 * Holds one order's detail: contact and address, amounts, payment, status, logistics and
 * timestamps as top-level fields, plus a StoreBean and an OgoodsBean list for its goods. Most
 * fields have both a getter and a setter, so an instance can come from parsing or be built by
 * hand. payTypeDup, statusDup, deliver_at and finished_at have no setter, so only reflection-based
 * parsing sets them and they stay null on a hand-built instance.
 */
package com.eb.ddyg.bean.order;

import java.util.List;

/**
 * Order detail answered by orderDetail; the group-buy screen also fills one from AssOrderDetailBean.
 */
public class OrderDetailBean {
    /**
     * user_point and user_goods_point are two separate user values carried beside the order data.
     */
    private String user_point;
    private String user_goods_point;
    private String id;
    private String sid;
    private String order_sn;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Count of goods as text; parse it before any arithmetic.
     */
    private String num;
    /**
     * total_price, pay_price and freight_price are all text, so a sum such as goods plus freight
     * must parse each one, for example with Double.parseDouble, which throws NumberFormatException
     * on non-numeric text.
     */
    private String total_price;
    private String totalDup;
    private String pay_price;
    private String freight_price;
    private String pay_type;
    private String payTypeDup;
    /**
     * An int, so a response without status reads as 0; statusDup is a separate string with no
     * setter.
     */
    private int status;
    private String statusDup;
    private String remark;
    private String logistics_title;
    /**
     * logistics_sn has a getter, but logistics_title has only a setter, so the title cannot be
     * read back from this object.
     */
    private String logistics_sn;
    /**
     * All timestamps are text in the response's own format; finish_at and finished_at are distinct
     * fields, and only finish_at can be set by hand.
     */
    private String created_at;
    private String payment_at;
    private String deliver_at;
    private String finish_at;
    private String finished_at;
    /**
     * Null when the response has no store object, so getName must be guarded.
     */
    private StoreBean store;
    /**
     * Null when absent, and an empty list when the response sends an empty array.
     */
    private List<OgoodsBean> ogoods;

    public String getUser_point() {
        return user_point;
    }

    public void setUser_point(String user_point) {
        this.user_point = user_point;
    }

    public String getUser_goods_point() {
        return user_goods_point;
    }

    public void setUser_goods_point(String user_goods_point) {
        this.user_goods_point = user_goods_point;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setTotalDup(String totalDup) {
        this.totalDup = totalDup;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPayTypeDup() {
        return payTypeDup;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLogistics_title(String logistics_title) {
        this.logistics_title = logistics_title;
    }

    public String getLogistics_sn() {
        return logistics_sn;
    }

    public void setLogistics_sn(String logistics_sn) {
        this.logistics_sn = logistics_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPayment_at() {
        return payment_at;
    }

    public void setPayment_at(String payment_at) {
        this.payment_at = payment_at;
    }

    public String getDeliver_at() {
        return deliver_at;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    public String getFinished_at() {
        return finished_at;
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
     * Only name can be read back; id and image can be set but have no getter in this class.
     */
    public static class StoreBean {
        private String id;
        private String image;
        private String name;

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
     * Same fields as OrderListBean.DataBean.OgoodsBean but a separate type, so moving goods
     * between the two needs a field-by-field copy through these setters.
     */
    public static class OgoodsBean {
        private String id;
        private String goods_id;
        private String title;
        private String image;
        private String spec;
        private String num;
        /**
         * Unit price as text, with num holding the quantity, also as text, so a line total needs
         * both parsed: "19.90" times "2" gives 39.8.
         */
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

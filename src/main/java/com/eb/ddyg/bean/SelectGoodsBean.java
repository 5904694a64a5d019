/*
 * Builds the goods selection for one store, to be sent as JSON: a store id, an optional remark and
 * coupon, and a list of goods lines. Only sid can be read back; the other fields are write-only
 * and reach the server only through toString.
 */
package com.eb.ddyg.bean;

import com.google.gson.Gson;
import java.util.List;

/**
 * Goods chosen for an order, one entry per store; sent to the server as JSON (toString).
 */
public class SelectGoodsBean {
    private String sid;
    private String remark;
    private String coupon;
    /**
     * Inside this class, GoodsInfoBean means the nested class below, not
     * com.eb.ddyg.bean.GoodsInfoBean; code elsewhere must write SelectGoodsBean.GoodsInfoBean.
     */
    private List<GoodsInfoBean> goods_info;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * The JSON of this entry, e.g. {"sid":"1","goods_info":[{"goods_id":"2","num":"1","spec_id":"3"}]}.
     */
    @Override
    public String toString() {
        // Gson leaves null fields out by default, so an unset remark or coupon is simply missing
        // from the JSON rather than written as null; a new Gson is built on each call.
        return new Gson().toJson(this);
    }

    public static class GoodsInfoBean {
        private String goods_id;
        private String num;
        /**
         * All three values are text; num "2" serializes as the string "2", not a number.
         */
        private String spec_id;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }
    }
}

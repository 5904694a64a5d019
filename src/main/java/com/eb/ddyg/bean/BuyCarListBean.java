/*
 * Mirrors the cart response in two levels: the outer list holds one entry per store with its name,
 * and each entry holds the goods lines for that store. Server fields only have getters and are set
 * by name-matching JSON parsing.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Cart answered by buyCarList: one entry per store, each with its goods.
 */
public class BuyCarListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<GoodsBean> goods;

        public String getName() {
            return name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String id;
            private String sid;
            private String goods_id;
            private String spec_id;
            private String title;
            private String image;
            private String spec;
            /**
             * Price and quantity are text; parse both before computing a line total, e.g. "12.50"
             * and "2" give 25.00.
             */
            private String sales_price;
            private String num;
            /**
             * The only field with a setter, so the app can change it after parsing; it starts
             * false unless the response sends a select key.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getSid() {
                return sid;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getSpec_id() {
                return spec_id;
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

            public String getSales_price() {
                return sales_price;
            }

            public String getNum() {
                return num;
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

/*
 * Holds one page of a store's goods, nested as list.data, where each entry has an id, two name
 * texts, image, sales and a sales price. All fields have only getters.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Goods of a store answered by storegoods.
 */
public class StoreGoodsBean {
    /**
     * A wrapper whose data field holds the goods; both may be null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Has the same fields as SearchResultBean.DataBean but is a separate type, so one cannot
         * be passed where the other is expected.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String nameDup;
            private String image;
            private String sales;
            /**
             * Price as text; parse it before any arithmetic.
             */
            private String sales_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNameDup() {
                return nameDup;
            }

            public String getImage() {
                return image;
            }

            public String getSales() {
                return sales;
            }

            public String getSales_price() {
                return sales_price;
            }
        }
    }
}

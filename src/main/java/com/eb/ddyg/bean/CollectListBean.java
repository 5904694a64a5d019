/*
 * Mirrors the collection response, where list is an object holding a total and the page's data
 * array rather than an array itself. Each entry carries a goods object, a store object, gid and
 * sid, so one type serves both kinds of collection. Server fields only have getters and are set by
 * name-matching JSON parsing.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Collected goods or stores answered by getCollectList.
 */
public class CollectListBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The total is text; parse it before comparing it with the number of loaded entries.
         */
        private String total;
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String gid;
            private String sid;
            private String number;
            /**
             * Either object may be null for a given entry, so check it before reading its name or
             * image.
             */
            private GoodsBean goods;
            private StoreBean store;
            /**
             * select and playManager are the only fields with setters, so the app can change them
             * after parsing; both start false unless the response sends those keys.
             */
            private boolean select;
            private boolean playManager;

            public String getId() {
                return id;
            }

            public String getGid() {
                return gid;
            }

            public String getSid() {
                return sid;
            }

            public String getNumber() {
                return number;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public StoreBean getStore() {
                return store;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isPlayManager() {
                return playManager;
            }

            public void setPlayManager(boolean playManager) {
                this.playManager = playManager;
            }

            public static class GoodsBean {
                private String name;
                private String image;
                private String sales;
                private String sales_price;

                public String getName() {
                    return name;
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

            public static class StoreBean {
                private String name;
                private String image;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}

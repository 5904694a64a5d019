/*
 * Holds the parsed home page: one ListBean wrapping banners, categories, news lines and
 * recommended goods, beside two more goods shapes for rush and group-buy items. Every class has
 * getters only, so values reach the fields by reflection, as a JSON library like Gson does when it
 * matches each field name to a key; a renamed field silently stays null or 0. Prices, points and
 * sales counts are kept as text, so any sum or comparison must parse them first.
 */
package com.eb.ddyg.bean.home;

import java.util.List;

/**
 * Home page answered by index.
 */
public class HomeBean {
    /**
     * Null when the response lacks the key, so callers must check it before reaching any of the
     * lists.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<BannerBean> banner;
        private List<CateBean> cate;
        /**
         * Each news entry is a bare string with no id or link.
         */
        private List<String> news;
        private List<RecommendGoodsBean> recommend_goods;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public List<String> getNews() {
            return news;
        }

        public List<RecommendGoodsBean> getRecommend_goods() {
            return recommend_goods;
        }

        public static class BannerBean {
            private String id;
            /**
             * Unlike id, type is an int, so a missing key reads as 0 rather than null.
             */
            private int type;
            private String title;
            private String image;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Carries the same id, type and image as BannerBean, with name in place of title.
         */
        public static class CateBean {
            private String id;
            private int type;
            private String name;
            private String image;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Same layout as AssembleGoodsBean, except that point takes the place of assemble_price.
         */
        public static class RushGoodsBean {
            private String goods_id;
            private String goods_name;
            private String image;
            private String point;
            private String sales_num;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImage() {
                return image;
            }

            public String getPoint() {
                return point;
            }

            public String getSales_num() {
                return sales_num;
            }
        }

        public static class AssembleGoodsBean {
            private String goods_id;
            private String goods_name;
            private String image;
            private String assemble_price;
            private String sales_num;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImage() {
                return image;
            }

            public String getAssemble_price() {
                return assemble_price;
            }

            public String getSales_num() {
                return sales_num;
            }
        }

        /**
         * Uses id, name and sales where the other goods shapes use goods_id, goods_name and
         * sales_num, so one adapter cannot read both without mapping them.
         */
        public static class RecommendGoodsBean {
            private String id;
            private String name;
            private String image;
            private String sales;
            private String sales_price;

            public String getId() {
                return id;
            }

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
    }
}

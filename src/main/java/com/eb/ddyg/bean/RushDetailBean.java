/*
 * Holds one flash-sale goods in info and its rounds in list.data, each round with a date, rate,
 * reward points and a status text. The round list sits one level deeper, under ListBean, rather
 * than directly on this class. Every value is text with a getter only, so absent fields read as
 * null.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Flash-sale detail answered by rushDetail: the goods and the rounds.
 */
public class RushDetailBean {
    private InfoBean info;
    /**
     * A wrapper object whose data field holds the rounds; both the wrapper and data may be null.
     */
    private ListBean list;

    public InfoBean getInfo() {
        return info;
    }

    public ListBean getList() {
        return list;
    }

    public static class InfoBean {
        /**
         * The goods id, used apart from this class's own data.
         */
        private String goods_id;
        private String title;
        private String image;
        private String spec;
        private String goods_point;
        /**
         * changed_num and rate are text; parse them before computing a progress value.
         */
        private String changed_num;
        private String rate;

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

        public String getGoods_point() {
            return goods_point;
        }

        public String getChanged_num() {
            return changed_num;
        }

        public String getRate() {
            return rate;
        }
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date;
            /**
             * The round's own rate, separate from InfoBean's rate.
             */
            private String rate;
            private String reward_point;
            /**
             * A status already rendered as text, with no numeric partner here.
             */
            private String statusDup;

            public String getDate() {
                return date;
            }

            public String getRate() {
                return rate;
            }

            public String getReward_point() {
                return reward_point;
            }

            public String getStatusDup() {
                return statusDup;
            }
        }
    }
}

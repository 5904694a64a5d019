/*
 * Holds the user's point balances and one page of point records. The three totals are text; each
 * record has an int type plus its text description, amount and time.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Points and their records answered by getUserPointList.
 */
public class ScoresListBean {
    /**
     * point, freeze_point and total_point come separately and are not summed or checked here; for
     * example, "80", "20" and "100" must be parsed before comparing them.
     */
    private String point;
    private String freeze_point;
    private String total_point;
    /**
     * A wrapper whose data field holds the records; either may be null.
     */
    private ListBean list;

    public String getPoint() {
        return point;
    }

    public String getFreeze_point() {
        return freeze_point;
    }

    public String getTotal_point() {
        return total_point;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A primitive int, so it reads 0 when absent.
             */
            private int type;
            private String desc;
            private String point;
            /**
             * The time as ready-made text; no date parsing happens here.
             */
            private String created_at_dup;

            public int getType() {
                return type;
            }

            public String getDesc() {
                return desc;
            }

            public String getPoint() {
                return point;
            }

            public String getCreated_at_dup() {
                return created_at_dup;
            }
        }
    }
}

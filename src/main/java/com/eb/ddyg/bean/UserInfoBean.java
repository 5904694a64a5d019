/*
 * Holds the signed-in user's summary: the pay-password and partner flags, a UserBean of profile
 * values and counts, and an OrderBean of order counts by state. Every field has only a getter, so
 * values arrive through reflection, such as a JSON parser, and missing ints read 0.
 */
package com.eb.ddyg.bean;

/**
 * User information answered by getUserMsg; is_set_pay 1 means a pay password is set.
 */
public class UserInfoBean {
    private int is_set_pay;
    /**
     * An int that reads 0 when absent; nothing here ties it to UserBean's level.
     */
    private int partner;
    /**
     * Inside this class, UserBean means the nested class below, not com.eb.ddyg.bean.UserBean,
     * which only holds a token.
     */
    private UserBean user;
    /**
     * Null when absent, so its counts should be read only after a null check.
     */
    private OrderBean order;

    public int getIs_set_pay() {
        return is_set_pay;
    }

    public int getPartner() {
        return partner;
    }

    public UserBean getUser() {
        return user;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class UserBean {
        private String username;
        private String phone;
        private String portrait;
        /**
         * point, history, follow and coupon_count are counts kept as text and must be parsed
         * before comparing.
         */
        private String point;
        private String history;
        private String follow;
        private String coupon_count;
        /** 2 for a partner. */
        private int level;

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPoint() {
            return point;
        }

        public String getHistory() {
            return history;
        }

        public String getFollow() {
            return follow;
        }

        public String getCoupon_count() {
            return coupon_count;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class OrderBean {
        /**
         * Each order count is an int, so a missing one reads 0 and is shown the same as an empty
         * state.
         */
        private int wait_pay;
        private int wait_send;
        private int wait_received;
        private int wait_evaluate;
        private int after_sale;

        public int getWait_pay() {
            return wait_pay;
        }

        public int getWait_send() {
            return wait_send;
        }

        public int getWait_received() {
            return wait_received;
        }

        public int getWait_evaluate() {
            return wait_evaluate;
        }

        public int getAfter_sale() {
            return after_sale;
        }
    }
}

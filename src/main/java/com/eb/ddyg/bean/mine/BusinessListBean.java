/*
 * Holds store applications as a top-level list array, unlike the address response, where entries
 * sit under list.data.
 */
package com.eb.ddyg.bean.mine;

import java.util.List;

/**
 * The user's store applications answered by businessList.
 */
public class BusinessListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * status is the numeric value and statusDup a separate string; a missing status key parses
         * as 0, while missing strings such as reply stay null.
         */
        private int status;
        private String name;
        private String statusDup;
        private String createdAtDup;
        private String reply;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getStatusDup() {
            return statusDup;
        }

        public String getCreatedAtDup() {
            return createdAtDup;
        }

        public String getReply() {
            return reply;
        }
    }
}

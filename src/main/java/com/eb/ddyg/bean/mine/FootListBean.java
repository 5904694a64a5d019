/*
 * Holds browsing history under data, each entry tying a record id to a goods id in gid, with the
 * goods name and image. The two local flags, select and playManager, start false after parsing
 * unless the response carries those keys, and their setters let a screen change them row by row.
 */
package com.eb.ddyg.bean.mine;

import java.util.List;

/**
 * Browsing history answered by userHistory.
 */
public class FootListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String gid;
        private String name;
        private String image;
        private boolean select;
        private boolean playManager;

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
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
    }
}

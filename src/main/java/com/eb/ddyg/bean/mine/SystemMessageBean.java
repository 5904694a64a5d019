package com.eb.ddyg.bean.mine;

import java.util.List;

/**
 * System messages answered by allMessage.
 */
public class SystemMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;
        private boolean select;
        private boolean playManager;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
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
    }
}

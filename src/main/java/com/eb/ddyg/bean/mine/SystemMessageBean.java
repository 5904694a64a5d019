/*
 * Holds system messages under data, each with id, title, content and creation time as text. select
 * and playManager are local per-row flags with getters and setters; they start false after parsing
 * unless the response sends those keys.
 */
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
        private String title;
        private String content;
        private String created_at;
        private boolean select;
        private boolean playManager;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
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

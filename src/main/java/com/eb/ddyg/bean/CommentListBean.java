/*
 * Mirrors the comment response: an average score at the top, and under list an object whose data
 * array holds each comment with its author.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Goods comments answered by comment, with the average score.
 */
public class CommentListBean {
    /**
     * A float, so it can hold fractions like 4.5; stays 0.0 when the key is absent.
     */
    private float avg;
    private ListBean list;

    public float getAvg() {
        return avg;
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
            private String content;
            /**
             * Each comment's score is text, unlike the numeric avg, and must be parsed before any
             * comparison with it.
             */
            private String score;
            private String created_at_format;
            /**
             * Null rather than empty when a comment has no images key.
             */
            private List<String> images;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getScore() {
                return score;
            }

            public String getCreated_at_format() {
                return created_at_format;
            }

            public List<String> getImages() {
                return images;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String username;
                private String portrait;

                public String getUsername() {
                    return username;
                }

                public String getPortrait() {
                    return portrait;
                }
            }
        }
    }
}

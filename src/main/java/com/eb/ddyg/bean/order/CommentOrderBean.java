/*
 * Builds an order evaluation to send: set the token, the order id and a list of CommentBean
 * entries, then call toString to get the JSON body.
 */
package com.eb.ddyg.bean.order;

import com.google.gson.Gson;
import java.util.List;

/**
 * Evaluation of an order sent to orderEvaluate as JSON (toString).
 */
public class CommentOrderBean {
    private String token;
    private String id;
    private List<CommentBean> comment;

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * The JSON of this evaluation, e.g. {"token":"t","id":"5","comment":[{"id":"9","content":"好","score":"5.0","images":""}]}.
     */
    @Override
    public String toString() {
        // A new Gson is made on each call, and by default it leaves out null fields, so an unset
        // token or comment is missing from the output rather than written as null.
        return new Gson().toJson(this);
    }

    public static class CommentBean {
        private String id;
        private String content;
        /**
         * Score is text, so the caller chooses its format, as in "5.0".
         */
        private String score;
        private String images;

        public void setId(String id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}

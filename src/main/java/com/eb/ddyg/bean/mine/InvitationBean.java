/*
 * Holds the user's invite code and the invited users under list.data, with list.total as a text
 * count. Reaching one invited phone takes getList().getData().get(i).getChild().getPhoneDup(), and
 * any step can be null if its key is missing, so each level needs a check.
 */
package com.eb.ddyg.bean.mine;

import java.util.List;

/**
 * Invitation code and invited users answered by invitation.
 */
public class InvitationBean {
    private String invite_code;
    private ListBean list;

    public String getInvite_code() {
        return invite_code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String total;
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Kept as text in whatever format the response uses.
             */
            private String bind_time;
            private ChildBean child;

            public String getBind_time() {
                return bind_time;
            }

            public ChildBean getChild() {
                return child;
            }

            public static class ChildBean {
                private String phoneDup;

                public String getPhoneDup() {
                    return phoneDup;
                }
            }
        }
    }
}

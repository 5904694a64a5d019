/*
 * Carries what is needed to start a payment: an int type selecting the channel, a string for one
 * channel and a WinfoBean of signed parameters for the other. The object is read-only; a caller
 * checks type and then reads only the matching field.
 */
package com.eb.ddyg.bean;

/**
 * Payment answered by payOrder: type 1 WeChat (winfo), 2 Alipay (ainfo, the order string).
 */
public class PayOrderBean {
    /**
     * Null when the answer has no list object, so a caller must check it before reading type.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Reads 0 when absent, which matches neither 1 nor 2, so a caller branching on type must
         * handle that case as well.
         */
        private int type;
        /**
         * Set only for type 2; expect null otherwise.
         */
        private String ainfo;
        /**
         * Set only for type 1; each field below is passed on as text, timestamp included.
         */
        private WinfoBean winfo;

        public int getType() {
            return type;
        }

        public String getAinfo() {
            return ainfo;
        }

        public WinfoBean getWinfo() {
            return winfo;
        }

        public static class WinfoBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * The field name is used as it stands; the parameter key sent onward is whatever the
             * calling code maps it to.
             */
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}

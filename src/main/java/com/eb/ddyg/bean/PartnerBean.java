/*
 * Holds a submitted partner application: contact details, a remark, a list of image addresses and
 * an int status. Every field has only a getter, so values arrive through reflection, such as a
 * JSON parser.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Partner application answered by getPartnerdetail; status 0 pending, 1 passed, 2 refused.
 */
public class PartnerBean {
    private String realname;
    private String phone;
    private String wx_num;
    private String remark;
    /**
     * Null when no images are sent.
     */
    private List<String> images;
    /**
     * A primitive int, so a missing status reads as 0, the same as the pending value.
     */
    private int status;

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getWx_num() {
        return wx_num;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }
}

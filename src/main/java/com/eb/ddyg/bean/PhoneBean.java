package com.eb.ddyg.bean;

/**
 * Customer service phone answered by getCommonTel.
 */
public class PhoneBean {
    private String tel;

    public String getTel() {
        return tel;
    }
}

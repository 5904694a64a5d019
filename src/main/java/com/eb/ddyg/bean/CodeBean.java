package com.eb.ddyg.bean;

/**
 * SMS code answered by code.
 */
public class CodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}

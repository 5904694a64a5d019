package com.eb.ddyg.bean;

/**
 * One uploaded file answered by uploadsFile.
 */
public class FileBean {
    private String src;

    public String getSrc() {
        return src;
    }
}

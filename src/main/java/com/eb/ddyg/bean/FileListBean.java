package com.eb.ddyg.bean;

import java.util.List;

/**
 * Uploaded files answered by uploadsListFile.
 */
public class FileListBean {
    private List<String> src;

    public List<String> getSrc() {
        return src;
    }
}

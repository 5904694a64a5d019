package com.eb.ddyg.bean;

import java.util.List;

/**
 * Members of a group answered by assemBleBean; countdown is in seconds.
 */
public class AssemBleBean {
    private String title;
    private long countdown;
    private List<String> all_user;

    public String getTitle() {
        return title;
    }

    public long getCountdown() {
        return countdown;
    }

    public List<String> getAll_user() {
        return all_user;
    }
}

package com.eb.ddyg.bean;

/**
 * One help entry answered by getHelpList; content is HTML.
 */
public class HelpBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

package com.eb.ddyg.bean;

/**
 * Agreement answered by agreement; content is HTML shown in a WebView.
 */
public class AgreementBean {
    private String content;

    public String getContent() {
        return content;
    }
}

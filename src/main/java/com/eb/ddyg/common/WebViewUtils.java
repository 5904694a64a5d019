/*
 * Loads content into a given WebView, either from a URL with JavaScript on and the page fitted to
 * the view width, or from an HTML fragment wrapped in a page of its own.
 */
package com.eb.ddyg.common;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 显示: 网页地址(getHtml)或后台返回的 HTML 片段(getHtmlStr)。
 */
public class WebViewUtils {

    /**
     * 打开网页地址。
     */
    public static void getHtml(String url, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    /**
     * 显示 HTML 片段, 图片宽度不超过屏幕。
     */
    public static void getHtmlStr(String htmlStr, WebView webView) {
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>"
                + (htmlStr == null ? "" : htmlStr)
                + "</body></html>";
        // A null base URL means about:blank, so relative links and image paths in the fragment do
        // not resolve; a null fragment gives an empty body.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}

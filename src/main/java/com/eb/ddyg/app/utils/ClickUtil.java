/*
 * Filters repeat clicks app-wide with one static timestamp: a click at least 500 ms after the last
 * accepted one is accepted and recorded.
 */
package com.eb.ddyg.app.utils;

public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isDoubleClick() {
        boolean flag = true;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = false;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}

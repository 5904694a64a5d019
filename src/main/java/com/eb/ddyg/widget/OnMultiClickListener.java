/*
 * Holds the time of the last accepted click per listener instance, so separate listeners do not
 * throttle each other.
 */
package com.eb.ddyg.widget;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 时，后一次被忽略。
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的最小间隔（毫秒）
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}

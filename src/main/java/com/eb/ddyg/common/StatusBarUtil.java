/*
 * Two static helpers that change the current window's status bar: one edits the system UI
 * visibility bits on the decor view, and the other sets the bar's color.
 */
package com.eb.ddyg.common;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: 颜色和图标深浅。
 */
public class StatusBarUtil {

    /**
     * @param dark        true 时状态栏图标和文字为深色(浅色背景用), false 时为白色
     * @param translucent true 时内容延伸到状态栏下面
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean translucent) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Starts from the current flags and changes only the bits below, so other flags already
        // set on the view are kept.
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (translucent) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            vis &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * @param colorId 颜色资源 id, 例如 R.color.white
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, so that flag is cleared and the
        // window is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}

// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * 一些框架常用的工具
 */
public class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 显示信息 (在当前的 Activity 上用 Toast 显示)
     */
    public static void snackbarText(String text) {
        // In this stub the message appears as a Toast on the most recently created Activity, or on
        // the Application when none is alive, unlike MVPArms, which shows a Snackbar over the
        // current Activity.
        AppManager.getAppManager().showSnackbar(text);
    }

    /**
     * 跳转界面
     */
    public static void startActivity(Class activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    /**
     * 跳转界面
     */
    public static void startActivity(Intent content) {
        AppManager.getAppManager().startActivity(content);
    }

    /**
     * 跳转界面
     */
    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * 全屏, 并且在内容区域内布局
     */
    public static void statuInScreen(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    /**
     * 关闭所有 Activity
     */
    public static void killAll() {
        AppManager.getAppManager().killAll();
    }

    /**
     * 退出 App
     */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }

    /**
     * 从 Application 取得 {@link AppComponent}
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        if (!(context.getApplicationContext() instanceof App)) {
            throw new IllegalStateException("Application must implement " + App.class.getName());
        }
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}

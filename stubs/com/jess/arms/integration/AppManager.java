// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理所有 Activity 的栈 (由 {@link ActivityLifecycle} 维护), 并用栈顶的 Activity 跳转页面和提示信息
 */
public final class AppManager {
    private static volatile AppManager sAppManager;
    private Application mApplication;
    /**
     * 管理所有存活的 Activity, 容器中的顺序仅仅是 Activity 的创建顺序, 并不能保证和 Activity 任务栈顺序一致
     */
    private final List<Activity> mActivityList = new LinkedList<>();
    /**
     * 当前在前台的 Activity
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        if (mApplication != application) {
            //新的 Application (例如 Robolectric 每个测试一个) 不沿用上一个 Application 的 Activity
            synchronized (AppManager.class) {
                mActivityList.clear();
            }
            mCurrentActivity = null;
        }
        this.mApplication = application;
        return sAppManager;
    }

    /**
     * 用 Toast 显示信息, 有前台 Activity 时显示在它之上
     */
    public void showSnackbar(String message) {
        Context context = getTopActivity() != null ? getTopActivity() : mApplication;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 让在栈顶的 Activity, 打开指定的 Activity; 没有 Activity 时用 Application 打开
     */
    public void startActivity(Intent intent) {
        if (getTopActivity() == null) {
            //没有 Activity 时只能使用 Application 的 Context 在新的任务栈中启动 Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        getTopActivity().startActivity(intent);
    }

    public void startActivity(Class activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /**
     * 获取在前台的 Activity, 在 onStop 之后为 null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * 获取最近创建且还未销毁的 Activity
     */
    public Activity getTopActivity() {
        synchronized (AppManager.class) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (AppManager.class) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (AppManager.class) {
            mActivityList.remove(activity);
        }
    }

    /**
     * 关闭所有 Activity
     */
    public void killAll() {
        synchronized (AppManager.class) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void appExit() {
        try {
            killAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

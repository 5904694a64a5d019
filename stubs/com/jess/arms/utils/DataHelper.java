// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 处理数据或本地文件的工具类, 数据存在名为 "config" 的 SharedPreferences 中
 */
public class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存储重要信息到 SharedPreferences
     */
    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 返回存在 SharedPreferences 的信息, 没有时返回 null
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /**
     * 存储重要信息到 SharedPreferences
     */
    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * 返回存在 SharedPreferences 的信息, 没有时返回 -1
     */
    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    /**
     * 清除 SharedPreferences 中的所有数据
     */
    public static void clearShareprefrence(Context context) {
        sp(context).edit().clear().apply();
    }
}

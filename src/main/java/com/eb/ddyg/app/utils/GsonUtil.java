package com.eb.ddyg.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Gson 工具类
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 把 json 字符串转成对象; cls 为 String 时得到 json 对象 (或数组) 本身紧凑的 json 文本。
     * 解析失败时返回 null
     */
    public static <T> T getObject(String jsonString, Class<T> cls) {
        T t = null;
        try {
            JsonElement element = JsonParser.parseString(jsonString);
            if (cls == String.class && !element.isJsonPrimitive()) {
                t = cls.cast(element.toString());
            } else {
                t = gson.fromJson(element, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}

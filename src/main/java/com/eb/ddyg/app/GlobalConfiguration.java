package com.eb.ddyg.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.eb.ddyg.app.service.Api;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

/**
 * App 的全局配置信息在此配置, 需要将此实现类声明到 AndroidManifest 中:
 * {@code <meta-data android:name="com.eb.ddyg.app.GlobalConfiguration" android:value="ConfigModule"/>}
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * 设置了此系统属性时 (例如 http://127.0.0.1:8091), 请求发往该地址而不是 {@link Api#APP_DOMAIN}
     */
    public static final String API_PROPERTY = "ddyg.api";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        builder.baseurl(System.getProperty(API_PROPERTY, Api.APP_DOMAIN))
                //这里可以自己自定义配置 Gson 的参数
                .gsonConfiguration(new AppModule.GsonConfiguration() {
                    @Override
                    public void configGson(@NonNull Context context, @NonNull GsonBuilder gsonBuilder) {
                        gsonBuilder
                                .serializeNulls()//支持序列化值为 null 的参数
                                .enableComplexMapKeySerialization();//支持将序列化 key 为 Object 的 Map, 默认只能序列化 key 为 String 的 Map
                    }
                })
                //处理所有 RxJava 的 onError 逻辑
                .responseErrorListener(new ResponseErrorListenerImpl());
    }
}

// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.di.module;

import android.support.annotation.Nullable;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

/**
 * 框架的全局配置, 由 App 的 {@link com.jess.arms.integration.ConfigModule} 通过 {@link Builder} 填写
 */
@Module
public class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final ResponseErrorListener mErrorListener;
    private final AppModule.GsonConfiguration mGsonConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // An unset baseurl leaves this null, which Dagger rejects from this provider; MVPArms
        // falls back to a built-in default URL.
        return mApiUrl;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        // With no listener set this gives null; MVPArms substitutes ResponseErrorListener.EMPTY.
        return mErrorListener;
    }

    @Singleton
    @Provides
    @Nullable
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {//设置 baseurl
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {//处理所有 RxJava 的 onError 逻辑
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}

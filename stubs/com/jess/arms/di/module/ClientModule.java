// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供 Retrofit, OkHttpClient 和 RxErrorHandler
 */
@Module
public abstract class ClientModule {
    private static final int TIME_OUT = 10;

    @Singleton
    @Provides
    static Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(httpUrl)//域名
                .client(client)//设置 OkHttp
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//使用 RxJava
                .addConverterFactory(GsonConverterFactory.create(gson))//使用 Gson
                .build();
    }

    @Singleton
    @Provides
    static OkHttpClient provideClient() {
        // Sets only the two timeouts; MVPArms's client also adds its logging interceptor and
        // applies the app's OkhttpConfiguration.
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    static RxErrorHandler proRxErrorHandler(Application application, ResponseErrorListener listener) {
        return new RxErrorHandler(application, listener);
    }
}

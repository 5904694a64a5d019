// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.base;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 框架的 Application: 启动时读取 AndroidManifest 中声明的 {@link ConfigModule},
 * 由它们填写 {@link GlobalConfigModule}, 再构建 {@link AppComponent}
 */
public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        List<ConfigModule> modules = new ManifestParser(this).parse();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(this, builder);
        }
        mAppComponent = DaggerAppComponent
                .builder()
                .application(this)
                .globalConfigModule(builder.build())
                .build();
        //维护 AppManager 中的 Activity 栈
        registerActivityLifecycleCallbacks(new ActivityLifecycle(mAppComponent.appManager()));
    }

    /**
     * 将 {@link AppComponent} 返回出去, 供其它地方使用
     */
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent, "AppComponent is not created yet (onCreate has not run)");
        return mAppComponent;
    }
}

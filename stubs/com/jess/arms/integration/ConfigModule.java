// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * App 通过实现此接口配置框架; 实现类要在 AndroidManifest 中声明:
 * {@code <meta-data android:name="实现类的全名" android:value="ConfigModule"/>}
 */
public interface ConfigModule {

    /**
     * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);
}

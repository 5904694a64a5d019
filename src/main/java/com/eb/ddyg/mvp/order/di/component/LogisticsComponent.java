/*
 * Dagger component that injects LogisticsActivity from LogisticsModule plus AppComponent; build it
 * with view and appComponent, then call inject.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.LogisticsContract;
import com.eb.ddyg.mvp.order.di.module.LogisticsModule;
import com.eb.ddyg.mvp.order.ui.activity.LogisticsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerLogisticsComponent}
 * 展品 {@link #inject(LogisticsActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = LogisticsModule.class, dependencies = AppComponent.class)
public interface LogisticsComponent {

    void inject(LogisticsActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Exposes the View instance to module providers; null is rejected.
         */
        @BindsInstance
        Builder view(LogisticsContract.View view);

        /**
         * Provision methods of the given AppComponent become bindings in this graph.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if either setter was skipped.
         */
        LogisticsComponent build();
    }
}

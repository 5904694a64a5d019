/*
 * Dagger component that combines ApplySaleModule with the AppComponent dependency and injects
 * ApplySaleActivity; @ActivityScope bindings are created once per built component.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.ApplySaleContract;
import com.eb.ddyg.mvp.order.di.module.ApplySaleModule;
import com.eb.ddyg.mvp.order.ui.activity.ApplySaleActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerApplySaleComponent}
 * 展品 {@link #inject(ApplySaleActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = ApplySaleModule.class, dependencies = AppComponent.class)
public interface ApplySaleComponent {

    void inject(ApplySaleActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given View into the graph so module providers can depend on it; null is
         * rejected.
         */
        @BindsInstance
        Builder view(ApplySaleContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not set beforehand.
         */
        ApplySaleComponent build();
    }
}

/*
 * Dagger component that combines OrderDetailModule with AppComponent and injects
 * OrderDetailActivity; the order of use is builder setters, then build, then inject.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.OrderDetailContract;
import com.eb.ddyg.mvp.order.di.module.OrderDetailModule;
import com.eb.ddyg.mvp.order.ui.activity.OrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerOrderDetailComponent}
 * 展品 {@link #inject(OrderDetailActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {

    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Puts the View into the graph; a null argument throws.
         */
        @BindsInstance
        Builder view(OrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if a required setter was not called.
         */
        OrderDetailComponent build();
    }
}

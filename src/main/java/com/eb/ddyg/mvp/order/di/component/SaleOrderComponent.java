/*
 * Dagger component that injects SaleOrderActivity from SaleOrderModule plus AppComponent;
 * @ActivityScope bindings are single per built component.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.SaleOrderContract;
import com.eb.ddyg.mvp.order.di.module.SaleOrderModule;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerSaleOrderComponent}
 * 展品 {@link #inject(SaleOrderActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = SaleOrderModule.class, dependencies = AppComponent.class)
public interface SaleOrderComponent {

    void inject(SaleOrderActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the View to the graph; passing null throws.
         */
        @BindsInstance
        Builder view(SaleOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not set.
         */
        SaleOrderComponent build();
    }
}

/*
 * Dagger component that injects OrderFragment from OrderModule plus AppComponent; @FragmentScope
 * bindings are created once per built component.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.OrderContract;
import com.eb.ddyg.mvp.order.di.module.OrderModule;
import com.eb.ddyg.mvp.order.ui.fragment.OrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerOrderComponent}
 * 展品 {@link #inject(OrderFragment)} 方法会将对应的实例注入进 Fragment 中
 *
 */
@FragmentScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent {

    void inject(OrderFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the View for providers to request; null throws.
         */
        @BindsInstance
        Builder view(OrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless view and appComponent were both set.
         */
        OrderComponent build();
    }
}

/*
 * Dagger component that builds the graph of OrderTypeModule over AppComponent and injects it into
 * OrderListFragment, under @FragmentScope.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.OrderTypeContract;
import com.eb.ddyg.mvp.order.di.module.OrderTypeModule;
import com.eb.ddyg.mvp.order.ui.fragment.OrderListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerOrderTypeComponent}
 * 展品 {@link #inject(OrderListFragment)} 方法会将对应的实例注入进 Fragment 中
 *
 */
@FragmentScope
@Component(modules = OrderTypeModule.class, dependencies = AppComponent.class)
public interface OrderTypeComponent {

    void inject(OrderListFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the View so module providers can depend on it; null throws.
         */
        @BindsInstance
        Builder view(OrderTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException when view or appComponent is missing.
         */
        OrderTypeComponent build();
    }
}

/*
 * Dagger component that combines SaleOrderDetailModule with AppComponent and injects
 * SaleOrderDetailActivity; set view and appComponent, build, then inject.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.SaleOrderDetailContract;
import com.eb.ddyg.mvp.order.di.module.SaleOrderDetailModule;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerSaleOrderDetailComponent}
 * 展品 {@link #inject(SaleOrderDetailActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = SaleOrderDetailModule.class, dependencies = AppComponent.class)
public interface SaleOrderDetailComponent {

    void inject(SaleOrderDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes the View injectable by module providers; null is rejected.
         */
        @BindsInstance
        Builder view(SaleOrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if a required setter was skipped.
         */
        SaleOrderDetailComponent build();
    }
}

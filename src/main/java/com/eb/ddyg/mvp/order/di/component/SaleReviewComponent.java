/*
 * Dagger component wiring SaleReviewModule and AppComponent into SaleReviewActivity;
 * @ActivityScope bindings are created once per built instance.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.SaleReviewContract;
import com.eb.ddyg.mvp.order.di.module.SaleReviewModule;
import com.eb.ddyg.mvp.order.ui.activity.SaleReviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerSaleReviewComponent}
 * 展品 {@link #inject(SaleReviewActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = SaleReviewModule.class, dependencies = AppComponent.class)
public interface SaleReviewComponent {

    void inject(SaleReviewActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the View into the graph; null throws.
         */
        @BindsInstance
        Builder view(SaleReviewContract.View view);

        /**
         * Its provision methods become bindings here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is missing.
         */
        SaleReviewComponent build();
    }
}

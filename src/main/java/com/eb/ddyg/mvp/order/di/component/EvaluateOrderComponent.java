/*
 * Dagger component that builds the graph of EvaluateOrderModule on top of AppComponent and injects
 * it into EvaluateOrderActivity; the builder needs both view and appComponent before build.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.EvaluateOrderContract;
import com.eb.ddyg.mvp.order.di.module.EvaluateOrderModule;
import com.eb.ddyg.mvp.order.ui.activity.EvaluateOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerEvaluateOrderComponent}
 * 展品 {@link #inject(EvaluateOrderActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = EvaluateOrderModule.class, dependencies = AppComponent.class)
public interface EvaluateOrderComponent {

    void inject(EvaluateOrderActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes the View injectable; a null argument throws.
         */
        @BindsInstance
        Builder view(EvaluateOrderContract.View view);

        /**
         * Required parent; its provision methods become bindings here.
         */
        Builder appComponent(AppComponent appComponent);

        EvaluateOrderComponent build();
    }
}

/*
 * Dagger component that injects GoodsDetailActivity using GoodsDetailModule and the AppComponent
 * dependency, under activity scope.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.GoodsDetailContract;
import com.eb.ddyg.mvp.home.di.module.GoodsDetailModule;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为GoodsDetailModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = GoodsDetailModule.class, dependencies = AppComponent.class)
public interface GoodsDetailComponent {

    void inject(GoodsDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsDetailContract.View view);

        /**
         * Required because AppComponent is a component dependency; the generated build() fails
         * with IllegalStateException if it is missing.
         */
        Builder appComponent(AppComponent appComponent);

        GoodsDetailComponent build();
    }
}

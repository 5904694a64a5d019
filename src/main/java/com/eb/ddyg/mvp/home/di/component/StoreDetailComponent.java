/*
 * Activity-scoped Dagger component that supplies StoreDetailActivity with objects from
 * StoreDetailModule and AppComponent.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.StoreDetailContract;
import com.eb.ddyg.mvp.home.di.module.StoreDetailModule;
import com.eb.ddyg.mvp.home.ui.activity.StoreDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为StoreDetailModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = StoreDetailModule.class, dependencies = AppComponent.class)
public interface StoreDetailComponent {

    void inject(StoreDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed view available for injection, so anything StoreDetailModule provides
         * may take StoreDetailContract.View as a parameter.
         */
        @BindsInstance
        Builder view(StoreDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreDetailComponent build();
    }
}

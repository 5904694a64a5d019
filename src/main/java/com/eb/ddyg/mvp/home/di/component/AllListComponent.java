/*
 * Dagger component that injects AllListActivity. Its builder takes the view and the AppComponent,
 * so AllListModule providers can depend on both.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.AllListContract;
import com.eb.ddyg.mvp.home.di.module.AllListModule;
import com.eb.ddyg.mvp.home.ui.activity.AllListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为AllListModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = AllListModule.class, dependencies = AppComponent.class)
public interface AllListComponent {

    void inject(AllListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AllListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AllListComponent build();
    }
}

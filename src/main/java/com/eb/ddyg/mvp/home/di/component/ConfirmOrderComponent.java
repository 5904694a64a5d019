/*
 * Builds the Dagger graph for ConfirmOrderActivity from ConfirmOrderModule plus whatever
 * AppComponent exposes.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.ConfirmOrderContract;
import com.eb.ddyg.mvp.home.di.module.ConfirmOrderModule;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为ConfirmOrderModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = ConfirmOrderModule.class, dependencies = AppComponent.class)
public interface ConfirmOrderComponent {

    void inject(ConfirmOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConfirmOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConfirmOrderComponent build();
    }
}

/*
 * Dagger component for PaySuccessActivity that combines PaySuccessModule with the bindings
 * AppComponent exports.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.PaySuccessContract;
import com.eb.ddyg.mvp.home.di.module.PaySuccessModule;
import com.eb.ddyg.mvp.home.ui.activity.PaySuccessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为PaySuccessModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = PaySuccessModule.class, dependencies = AppComponent.class)
public interface PaySuccessComponent {

    void inject(PaySuccessActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PaySuccessContract.View view);

        Builder appComponent(AppComponent appComponent);

        PaySuccessComponent build();
    }
}

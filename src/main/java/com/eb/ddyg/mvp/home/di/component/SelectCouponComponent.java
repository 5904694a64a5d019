/*
 * Dagger component that injects SelectCouponActivity from SelectCouponModule and AppComponent,
 * scoped to the activity.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.SelectCouponContract;
import com.eb.ddyg.mvp.home.di.module.SelectCouponModule;
import com.eb.ddyg.mvp.home.ui.activity.SelectCouponActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为SelectCouponModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = SelectCouponModule.class, dependencies = AppComponent.class)
public interface SelectCouponComponent {

    void inject(SelectCouponActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SelectCouponContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger generates the implementation as DaggerSelectCouponComponent, and this build()
         * call needs both the view and appComponent set first.
         */
        SelectCouponComponent build();
    }
}

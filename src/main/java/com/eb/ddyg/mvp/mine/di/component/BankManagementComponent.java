/*
 * Builds the activity-scoped Dagger graph for BankManagementActivity from BankManagementModule
 * plus AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.BankManagementContract;
import com.eb.ddyg.mvp.mine.di.module.BankManagementModule;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BankManagementModule.class, dependencies = AppComponent.class)
public interface BankManagementComponent {
    void inject(BankManagementActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BankManagementContract.View view);

        /**
         * Supplies the app-wide component whose exposed bindings this graph depends on. It is
         * required before build, like view.
         */
        Builder appComponent(AppComponent appComponent);

        BankManagementComponent build();
    }
}

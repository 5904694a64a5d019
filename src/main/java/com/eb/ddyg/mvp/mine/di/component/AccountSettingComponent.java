/*
 * Builds the activity-scoped Dagger graph for AccountSettingActivity from AccountSettingModule
 * plus the app-wide AppComponent, then fills that activity's injected fields through inject.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.AccountSettingContract;
import com.eb.ddyg.mvp.mine.di.module.AccountSettingModule;
import com.eb.ddyg.mvp.mine.ui.activity.AccountSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountSettingModule.class, dependencies = AppComponent.class)
public interface AccountSettingComponent {
    void inject(AccountSettingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AccountSettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        AccountSettingComponent build();
    }
}

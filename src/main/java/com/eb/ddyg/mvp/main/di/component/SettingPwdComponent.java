/*
 * Dagger wiring for SettingPwdActivity. Its builder collects the AppComponent and the
 * SettingPwdContract.View, build() joins them with SettingPwdModule, and inject then fills the
 * activity's fields.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.SettingPwdContract;
import com.eb.ddyg.mvp.main.di.module.SettingPwdModule;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings marked ActivityScope are cached once per built component, so they last as long as the
 * object returned by build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingPwdModule.class)
public interface SettingPwdComponent {
    void inject(SettingPwdActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        SettingPwdComponent build();

        @BindsInstance
        Builder view(SettingPwdContract.View view);
    }
}

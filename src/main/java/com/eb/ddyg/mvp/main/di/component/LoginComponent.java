/*
 * A Dagger component for LoginActivity. The builder must receive the AppComponent and a
 * LoginContract.View, then build() yields a graph that inject uses to fill the activity's fields.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.LoginContract;
import com.eb.ddyg.mvp.main.di.module.LoginModule;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        LoginComponent build();

        @BindsInstance
        Builder view(LoginContract.View view);
    }
}

/*
 * An activity-scoped Dagger component for BindingInviteActivity. Its builder takes the
 * AppComponent and a BindingInviteContract.View, and build() combines them with
 * BindingInviteModule's bindings.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.BindingInviteContract;
import com.eb.ddyg.mvp.main.di.module.BindingInviteModule;
import com.eb.ddyg.mvp.main.ui.activity.BindingInviteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindingInviteModule.class)
public interface BindingInviteComponent {
    void inject(BindingInviteActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        BindingInviteComponent build();

        @BindsInstance
        Builder view(BindingInviteContract.View view);
    }
}

/*
 * An activity-scoped Dagger component that injects ForgetPwdActivity, using AppComponent for
 * shared dependencies and ForgetPwdModule for the screen's own bindings.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.ForgetPwdContract;
import com.eb.ddyg.mvp.main.di.module.ForgetPwdModule;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPwdModule.class)
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Required before build(), because the graph declares AppComponent as a dependency.
         * Leaving this unset makes build() throw an IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        ForgetPwdComponent build();

        @BindsInstance
        Builder view(ForgetPwdContract.View view);
    }
}

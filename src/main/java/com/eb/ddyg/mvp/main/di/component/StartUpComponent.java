/*
 * An activity-scoped Dagger component that injects StartUpActivity. It relies on AppComponent and
 * StartUpModule, plus a StartUpContract.View passed to the builder as an instance.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.StartUpContract;
import com.eb.ddyg.mvp.main.di.module.StartUpModule;
import com.eb.ddyg.mvp.main.ui.activity.StartUpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = StartUpModule.class)
public interface StartUpComponent {
    void inject(StartUpActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The AppComponent supplies the shared objects that StartUpModule's bindings can draw on.
         * build() throws if this setter was never called.
         */
        Builder appComponent(AppComponent appComponent);

        StartUpComponent build();

        @BindsInstance
        Builder view(StartUpContract.View view);
    }
}

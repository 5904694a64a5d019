/*
 * An activity-scoped Dagger component for RegisterActivity, merging AppComponent's shared objects
 * with RegisterModule and a view instance handed to its builder.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.RegisterContract;
import com.eb.ddyg.mvp.main.di.module.RegisterModule;
import com.eb.ddyg.mvp.main.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();

        /**
         * The view argument becomes the graph's RegisterContract.View. Dagger rejects a null here
         * unless the parameter is marked nullable, and build() fails if this setter is skipped.
         */
        @BindsInstance
        Builder view(RegisterContract.View view);
    }
}

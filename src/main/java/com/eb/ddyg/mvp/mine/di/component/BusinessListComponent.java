/*
 * Builds the activity-scoped Dagger graph for BusinessListActivity from BusinessListModule plus
 * AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.BusinessListContract;
import com.eb.ddyg.mvp.mine.di.module.BusinessListModule;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BusinessListModule.class, dependencies = AppComponent.class)
public interface BusinessListComponent {
    void inject(BusinessListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BusinessListContract.View view);

        /**
         * Supplies the app-wide component whose exposed bindings this graph relies on. Like view,
         * it must be set before build.
         */
        Builder appComponent(AppComponent appComponent);

        BusinessListComponent build();
    }
}

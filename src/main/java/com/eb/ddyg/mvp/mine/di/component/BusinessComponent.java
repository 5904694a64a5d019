/*
 * Builds the activity-scoped Dagger graph for BusinessActivity from BusinessModule and the
 * dependency AppComponent. inject then fills the activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.BusinessContract;
import com.eb.ddyg.mvp.mine.di.module.BusinessModule;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BusinessModule.class, dependencies = AppComponent.class)
public interface BusinessComponent {
    void inject(BusinessActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BusinessContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set before this call, or Dagger's generated builder
         * fails.
         */
        BusinessComponent build();
    }
}

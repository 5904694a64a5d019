/*
 * Builds the activity-scoped Dagger graph for FootActivity from FootModule plus the app-wide
 * AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.FootContract;
import com.eb.ddyg.mvp.mine.di.module.FootModule;
import com.eb.ddyg.mvp.mine.ui.activity.FootActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FootModule.class, dependencies = AppComponent.class)
public interface FootComponent {
    void inject(FootActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FootContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires view and appComponent to have been set, or Dagger's generated builder fails
         * here.
         */
        FootComponent build();
    }
}

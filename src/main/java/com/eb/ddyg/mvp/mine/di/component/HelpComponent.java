/*
 * Builds the activity-scoped Dagger graph for HelpActivity from HelpModule and the dependency
 * AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.HelpContract;
import com.eb.ddyg.mvp.mine.di.module.HelpModule;
import com.eb.ddyg.mvp.mine.ui.activity.HelpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HelpModule.class, dependencies = AppComponent.class)
public interface HelpComponent {
    void inject(HelpActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HelpContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails on this call unless both view and appComponent were set
         * first.
         */
        HelpComponent build();
    }
}

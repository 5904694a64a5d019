/*
 * Builds the activity-scoped Dagger graph for IngeralActivity from IngeralModule and the
 * dependency AppComponent. inject then fills the activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.IngeralContract;
import com.eb.ddyg.mvp.mine.di.module.IngeralModule;
import com.eb.ddyg.mvp.mine.ui.activity.IngeralActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IngeralModule.class, dependencies = AppComponent.class)
public interface IngeralComponent {
    void inject(IngeralActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this IngeralContract.View object directly into the graph. Dagger rejects null, and
         * the call must come before build.
         */
        @BindsInstance
        Builder view(IngeralContract.View view);

        Builder appComponent(AppComponent appComponent);

        IngeralComponent build();
    }
}

/*
 * Builds the activity-scoped Dagger graph for FeedBackActivity from FeedBackModule and the
 * dependency AppComponent. inject then fills the activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.FeedBackContract;
import com.eb.ddyg.mvp.mine.di.module.FeedBackModule;
import com.eb.ddyg.mvp.mine.ui.activity.FeedBackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this FeedBackContract.View object into the graph as is. Dagger's generated builder
         * rejects a null.
         */
        @BindsInstance
        Builder view(FeedBackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedBackComponent build();
    }
}

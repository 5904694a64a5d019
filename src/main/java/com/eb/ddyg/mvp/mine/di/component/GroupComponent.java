/*
 * Builds the activity-scoped Dagger graph for GroupActivity from GroupModule plus the app-wide
 * AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.GroupContract;
import com.eb.ddyg.mvp.mine.di.module.GroupModule;
import com.eb.ddyg.mvp.mine.ui.activity.GroupActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GroupModule.class, dependencies = AppComponent.class)
public interface GroupComponent {
    void inject(GroupActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this GroupContract.View instance directly, so the graph supplies that same object
         * wherever the view is needed.
         */
        @BindsInstance
        Builder view(GroupContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupComponent build();
    }
}

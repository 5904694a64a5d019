/*
 * Dagger component for SystemActivity that merges AppComponent's objects with SystemModule's Model
 * binding and injects the activity.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.SystemContract;
import com.eb.ddyg.mvp.mine.di.module.SystemModule;
import com.eb.ddyg.mvp.mine.ui.activity.SystemActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SystemModule.class, dependencies = AppComponent.class)
public interface SystemComponent {
    void inject(SystemActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance becomes injectable as it is.
         */
        @BindsInstance
        Builder view(SystemContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires view and appComponent beforehand, otherwise throws IllegalStateException.
         */
        SystemComponent build();
    }
}

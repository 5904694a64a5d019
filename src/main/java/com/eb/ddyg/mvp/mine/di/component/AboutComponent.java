/*
 * Builds the activity-scoped Dagger graph for AboutActivity from AboutModule plus the app-wide
 * AppComponent, and fills the activity's injected fields through inject.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.AboutContract;
import com.eb.ddyg.mvp.mine.di.module.AboutModule;
import com.eb.ddyg.mvp.mine.ui.activity.AboutActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AboutModule.class, dependencies = AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AboutContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here if view or appComponent was not set beforehand.
         */
        AboutComponent build();
    }
}

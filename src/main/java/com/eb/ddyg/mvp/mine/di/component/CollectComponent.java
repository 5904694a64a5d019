/*
 * Builds the activity-scoped Dagger graph for CollectActivity from CollectModule and the
 * dependency AppComponent. inject then fills the activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.CollectContract;
import com.eb.ddyg.mvp.mine.di.module.CollectModule;
import com.eb.ddyg.mvp.mine.ui.activity.CollectActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CollectModule.class, dependencies = AppComponent.class)
public interface CollectComponent {
    void inject(CollectActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CollectContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails in Dagger's generated builder if view or appComponent was left unset.
         */
        CollectComponent build();
    }
}

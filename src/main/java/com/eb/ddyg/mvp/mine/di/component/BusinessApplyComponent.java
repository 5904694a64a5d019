/*
 * Builds the activity-scoped Dagger graph for BusinessApplyActivity from BusinessApplyModule plus
 * AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.BusinessApplyContract;
import com.eb.ddyg.mvp.mine.di.module.BusinessApplyModule;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessApplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BusinessApplyModule.class, dependencies = AppComponent.class)
public interface BusinessApplyComponent {
    void inject(BusinessApplyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this BusinessApplyContract.View object directly, so the graph hands out that same
         * instance wherever the view is needed.
         */
        @BindsInstance
        Builder view(BusinessApplyContract.View view);

        Builder appComponent(AppComponent appComponent);

        BusinessApplyComponent build();
    }
}

/*
 * Dagger component that injects PartnerApplyActivity, joining AppComponent's exposed objects with
 * PartnerApplyModule's Model binding and a view passed through the builder.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.PartnerApplyContract;
import com.eb.ddyg.mvp.mine.di.module.PartnerApplyModule;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerApplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PartnerApplyModule.class, dependencies = AppComponent.class)
public interface PartnerApplyComponent {
    void inject(PartnerApplyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view goes straight into the graph; passing null makes Dagger throw
         * NullPointerException.
         */
        @BindsInstance
        Builder view(PartnerApplyContract.View view);

        Builder appComponent(AppComponent appComponent);

        PartnerApplyComponent build();
    }
}

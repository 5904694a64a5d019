/*
 * Dagger component for PartnerActivity; after the builder receives the view and AppComponent,
 * inject fills the activity's fields from both plus PartnerModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.PartnerContract;
import com.eb.ddyg.mvp.mine.di.module.PartnerModule;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PartnerModule.class, dependencies = AppComponent.class)
public interface PartnerComponent {
    void inject(PartnerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PartnerContract.View view);

        /**
         * Required; only the provision methods declared on AppComponent are visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        PartnerComponent build();
    }
}

/*
 * Builds the activity-scoped Dagger graph for AddressActivity from AddressModule and the
 * dependency AppComponent. inject then fills the activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.AddressContract;
import com.eb.ddyg.mvp.mine.di.module.AddressModule;
import com.eb.ddyg.mvp.mine.ui.activity.AddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressModule.class, dependencies = AppComponent.class)
public interface AddressComponent {
    void inject(AddressActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddressContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both view and appComponent to have been set, or Dagger's generated builder
         * fails when this is called.
         */
        AddressComponent build();
    }
}

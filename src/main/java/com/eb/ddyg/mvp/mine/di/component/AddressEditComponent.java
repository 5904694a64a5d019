/*
 * Builds the activity-scoped Dagger graph for AddressEditActivity from AddressEditModule and the
 * dependency AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.AddressEditContract;
import com.eb.ddyg.mvp.mine.di.module.AddressEditModule;
import com.eb.ddyg.mvp.mine.ui.activity.AddressEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressEditModule.class, dependencies = AppComponent.class)
public interface AddressEditComponent {
    void inject(AddressEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given AddressEditContract.View instance as is into the graph. Dagger's
         * generated builder rejects a null here.
         */
        @BindsInstance
        Builder view(AddressEditContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddressEditComponent build();
    }
}

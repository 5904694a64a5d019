/*
 * Builds the activity-scoped Dagger graph for EditBindingPhoneActivity from EditBindingPhoneModule
 * plus AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.EditBindingPhoneContract;
import com.eb.ddyg.mvp.mine.di.module.EditBindingPhoneModule;
import com.eb.ddyg.mvp.mine.ui.activity.EditBindingPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditBindingPhoneModule.class, dependencies = AppComponent.class)
public interface EditBindingPhoneComponent {
    void inject(EditBindingPhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given EditBindingPhoneContract.View instance directly into the graph. Dagger
         * rejects null, and this must precede build.
         */
        @BindsInstance
        Builder view(EditBindingPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditBindingPhoneComponent build();
    }
}

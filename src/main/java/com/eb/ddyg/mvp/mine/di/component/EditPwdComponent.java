/*
 * Builds the activity-scoped Dagger graph for EditPwdActivity from EditPwdModule and the
 * dependency AppComponent. inject then fills that activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.EditPwdContract;
import com.eb.ddyg.mvp.mine.di.module.EditPwdModule;
import com.eb.ddyg.mvp.mine.ui.activity.EditPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditPwdModule.class, dependencies = AppComponent.class)
public interface EditPwdComponent {
    void inject(EditPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EditPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here unless both view and appComponent were set first.
         */
        EditPwdComponent build();
    }
}

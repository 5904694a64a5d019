/*
 * Builds the activity-scoped Dagger graph for BankAddActivity from BankAddModule and the
 * dependency AppComponent. inject then fills the activity's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.BankAddContract;
import com.eb.ddyg.mvp.mine.di.module.BankAddModule;
import com.eb.ddyg.mvp.mine.ui.activity.BankAddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BankAddModule.class, dependencies = AppComponent.class)
public interface BankAddComponent {
    void inject(BankAddActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BankAddContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated builder fails here unless both view and appComponent were set first.
         */
        BankAddComponent build();
    }
}

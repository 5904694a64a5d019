/*
 * Fragment-scoped Dagger component that injects SorceListFragment, resolving
 * SorceListContract.Model through SorceListModule and shared objects through AppComponent.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.SorceListContract;
import com.eb.ddyg.mvp.mine.di.module.SorceListModule;
import com.eb.ddyg.mvp.mine.ui.fragment.SorceListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SorceListModule.class, dependencies = AppComponent.class)
public interface SorceListComponent {
    void inject(SorceListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as SorceListContract.View; Dagger throws NullPointerException on
         * null.
         */
        @BindsInstance
        Builder view(SorceListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either builder input is missing.
         */
        SorceListComponent build();
    }
}

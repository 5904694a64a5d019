/*
 * Fragment-scoped Dagger component that injects VoucherListFragment, resolving
 * VouherListContract.Model through VouherListModule and shared objects through AppComponent.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.VouherListContract;
import com.eb.ddyg.mvp.mine.di.module.VouherListModule;
import com.eb.ddyg.mvp.mine.ui.fragment.VoucherListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = VouherListModule.class, dependencies = AppComponent.class)
public interface VouherListComponent {
    void inject(VoucherListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view as VouherListContract.View; Dagger throws NullPointerException on
         * null.
         */
        @BindsInstance
        Builder view(VouherListContract.View view);

        Builder appComponent(AppComponent appComponent);

        VouherListComponent build();
    }
}

/*
 * Fragment-scoped Dagger component that injects RushListFragment, combining AppComponent's exposed
 * objects, RushListModule's Model binding and the view given to the builder.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.RushListContract;
import com.eb.ddyg.mvp.mine.di.module.RushListModule;
import com.eb.ddyg.mvp.mine.ui.fragment.RushListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = RushListModule.class, dependencies = AppComponent.class)
public interface RushListComponent {
    void inject(RushListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RushListContract.View view);

        Builder appComponent(AppComponent appComponent);

        RushListComponent build();
    }
}

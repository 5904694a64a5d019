/*
 * Builds a fragment-scoped Dagger graph, not an activity-scoped one, for GroupListFragment from
 * GroupListModule plus AppComponent. inject then fills the fragment's injected fields.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.GroupListContract;
import com.eb.ddyg.mvp.mine.di.module.GroupListModule;
import com.eb.ddyg.mvp.mine.ui.fragment.GroupListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = GroupListModule.class, dependencies = AppComponent.class)
public interface GroupListComponent {
    void inject(GroupListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GroupListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Scoped bindings live as long as the built component. Dagger's generated builder fails
         * here if view or appComponent is missing.
         */
        GroupListComponent build();
    }
}

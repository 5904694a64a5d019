/*
 * Builds the sort fragment's graph at fragment scope, so a FragmentScope model such as SortModel
 * exists once per component; the builder needs the view and the app component before build(), and
 * inject fills the fragment's fields.
 */
package com.eb.ddyg.mvp.sort.di.component;

import com.eb.ddyg.mvp.sort.contract.SortContract;
import com.eb.ddyg.mvp.sort.di.module.SortModule;
import com.eb.ddyg.mvp.sort.ui.fragment.SortFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SortModule.class)
public interface SortComponent {
    void inject(SortFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SortContract.View view);

        Builder appComponent(AppComponent appComponent);

        SortComponent build();
    }
}

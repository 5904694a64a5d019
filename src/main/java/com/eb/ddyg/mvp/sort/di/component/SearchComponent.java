/*
 * Builds the search activity's dependency graph at activity scope: the builder takes the view
 * instance and the app-wide component, and inject then fills the activity's annotated fields from
 * this graph plus SearchModule.
 */
package com.eb.ddyg.mvp.sort.di.component;

import com.eb.ddyg.mvp.sort.contract.SearchContract;
import com.eb.ddyg.mvp.sort.di.module.SearchModule;
import com.eb.ddyg.mvp.sort.ui.activity.SearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchComponent build();
    }
}

/*
 * Builds the search-result activity's graph at activity scope from SearchResultModule and the
 * app-wide component, then fills the activity's fields through inject.
 */
package com.eb.ddyg.mvp.sort.di.component;

import com.eb.ddyg.mvp.sort.contract.SearchResultContract;
import com.eb.ddyg.mvp.sort.di.module.SearchResultModule;
import com.eb.ddyg.mvp.sort.ui.activity.SearchResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchResultModule.class)
public interface SearchResultComponent {
    void inject(SearchResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view lets any object in this graph receive SearchResultContract.View as a
         * constructor or field dependency.
         */
        @BindsInstance
        Builder view(SearchResultContract.View view);

        /**
         * build() throws if this app component or the view was not set first.
         */
        Builder appComponent(AppComponent appComponent);

        SearchResultComponent build();
    }
}

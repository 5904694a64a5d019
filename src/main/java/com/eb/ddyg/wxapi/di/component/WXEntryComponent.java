/*
 * Dagger component for one activity scope: the builder binds the activity as the contract View and
 * takes AppComponent as a dependency, and inject fills the activity's fields from these and from
 * WXEntryModule.
 */
package com.eb.ddyg.wxapi.di.component;

import com.eb.ddyg.wxapi.WXEntryActivity;
import com.eb.ddyg.wxapi.contract.WXEntryContract;
import com.eb.ddyg.wxapi.di.module.WXEntryModule;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WXEntryModule.class)
public interface WXEntryComponent {
    void inject(WXEntryActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the instance is what lets the presenter's constructor receive the view.
         */
        @BindsInstance
        Builder view(WXEntryContract.View view);

        Builder appComponent(AppComponent appComponent);

        WXEntryComponent build();
    }
}

/*
 * Dagger component for RushDetailActivity, built from a view and AppComponent, that resolves
 * RushDetailContract.Model through RushDetailModule and injects the activity.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.RushDetailContract;
import com.eb.ddyg.mvp.mine.di.module.RushDetailModule;
import com.eb.ddyg.mvp.mine.ui.activity.RushDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RushDetailModule.class, dependencies = AppComponent.class)
public interface RushDetailComponent {
    void inject(RushDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RushDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        RushDetailComponent build();
    }
}

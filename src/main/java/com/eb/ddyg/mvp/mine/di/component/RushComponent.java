/*
 * Dagger component that injects RushActivity using objects from AppComponent and the
 * RushContract.Model binding from RushModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.RushContract;
import com.eb.ddyg.mvp.mine.di.module.RushModule;
import com.eb.ddyg.mvp.mine.ui.activity.RushActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RushModule.class, dependencies = AppComponent.class)
public interface RushComponent {
    void inject(RushActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the view as a binding instead of a module method; null makes Dagger throw
         * NullPointerException.
         */
        @BindsInstance
        Builder view(RushContract.View view);

        Builder appComponent(AppComponent appComponent);

        RushComponent build();
    }
}

/*
 * Dagger component that injects ScoresActivity with AppComponent's objects and the Model bound in
 * ScoresModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.ScoresContract;
import com.eb.ddyg.mvp.mine.di.module.ScoresModule;
import com.eb.ddyg.mvp.mine.ui.activity.ScoresActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScoresModule.class, dependencies = AppComponent.class)
public interface ScoresComponent {
    void inject(ScoresActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ScoresContract.View view);

        /**
         * Only objects that AppComponent exposes through its provision methods can be used by this
         * graph.
         */
        Builder appComponent(AppComponent appComponent);

        ScoresComponent build();
    }
}

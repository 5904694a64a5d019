/*
 * Builds the Dagger graph for MainActivity from AppComponent and MainModule. The view is supplied
 * through the builder so that it can be injected wherever MainContract.View is required.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.MainContract;
import com.eb.ddyg.mvp.main.di.module.MainModule;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        MainComponent build();

        @BindsInstance
        Builder view(MainContract.View view);
    }
}

/*
 * Dagger component that injects JoinActivity; the view and AppComponent must both reach the
 * builder before build(), or build() throws IllegalStateException.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.JoinContract;
import com.eb.ddyg.mvp.mine.di.module.JoinModule;
import com.eb.ddyg.mvp.mine.ui.activity.JoinActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = JoinModule.class, dependencies = AppComponent.class)
public interface JoinComponent {
    void inject(JoinActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(JoinContract.View view);

        Builder appComponent(AppComponent appComponent);

        JoinComponent build();
    }
}

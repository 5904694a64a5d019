/*
 * Dagger component that injects SystemMessageActivity, combining a view from the builder,
 * AppComponent's exposed objects and SystemMessageModule's Model binding.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.SystemMessageContract;
import com.eb.ddyg.mvp.mine.di.module.SystemMessageModule;
import com.eb.ddyg.mvp.mine.ui.activity.SystemMessageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SystemMessageModule.class, dependencies = AppComponent.class)
public interface SystemMessageComponent {
    void inject(SystemMessageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SystemMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemMessageComponent build();
    }
}

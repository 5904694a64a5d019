/*
 * Dagger component that injects UserActivity with AppComponent's objects and the
 * UserContract.Model bound in UserModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.UserContract;
import com.eb.ddyg.mvp.mine.di.module.UserModule;
import com.eb.ddyg.mvp.mine.ui.activity.UserActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(UserActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the supplied view injectable; null makes Dagger throw NullPointerException.
         */
        @BindsInstance
        Builder view(UserContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if a builder input is missing.
         */
        UserComponent build();
    }
}

/*
 * Dagger component that wires MessageActivity, taking shared objects from AppComponent and
 * resolving MessageContract.Model through MessageModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.MessageContract;
import com.eb.ddyg.mvp.mine.di.module.MessageModule;
import com.eb.ddyg.mvp.mine.ui.activity.MessageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}

/*
 * Dagger component for InvitationActivity: build() returns a graph whose inject call fills the
 * activity's fields from AppComponent and InvitationModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.InvitationContract;
import com.eb.ddyg.mvp.mine.di.module.InvitationModule;
import com.eb.ddyg.mvp.mine.ui.activity.InvitationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvitationModule.class, dependencies = AppComponent.class)
public interface InvitationComponent {
    void inject(InvitationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view instance directly, so anything needing InvitationContract.View in
         * this graph gets this exact object.
         */
        @BindsInstance
        Builder view(InvitationContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvitationComponent build();
    }
}

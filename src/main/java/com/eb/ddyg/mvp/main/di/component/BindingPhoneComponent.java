/*
 * Wires BindingPhoneActivity through Dagger. Objects come from AppComponent and
 * BindingPhoneModule, and the view is supplied directly to the builder rather than provided by a
 * module.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.BindingPhoneContract;
import com.eb.ddyg.mvp.main.di.module.BindingPhoneModule;
import com.eb.ddyg.mvp.main.ui.activity.BindingPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope ties scoped bindings to one component instance, so each build() produces a fresh
 * set, separate from other screens.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindingPhoneModule.class)
public interface BindingPhoneComponent {
    void inject(BindingPhoneActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        BindingPhoneComponent build();

        @BindsInstance
        Builder view(BindingPhoneContract.View view);
    }
}

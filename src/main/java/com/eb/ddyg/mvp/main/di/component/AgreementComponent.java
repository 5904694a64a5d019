/*
 * A Dagger graph for AgreementActivity. It draws shared objects from AppComponent, adds
 * AgreementModule's bindings, and fills the activity's @Inject fields when inject is called.
 */
package com.eb.ddyg.mvp.main.di.component;

import com.eb.ddyg.mvp.main.contract.AgreementContract;
import com.eb.ddyg.mvp.main.di.module.AgreementModule;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AgreementModule.class)
public interface AgreementComponent {
    void inject(AgreementActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        AgreementComponent build();

        /**
         * Bound as an instance, so the supplied view can be injected anywhere in this graph.
         * Dagger's build() throws if this setter or appComponent was never called.
         */
        @BindsInstance
        Builder view(AgreementContract.View view);
    }
}

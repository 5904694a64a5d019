/*
 * Dagger component that fills the @Inject members of IntegralRecordingActivity, combining objects
 * exposed by AppComponent with the Model binding from IntegralRecordingModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.IntegralRecordingContract;
import com.eb.ddyg.mvp.mine.di.module.IntegralRecordingModule;
import com.eb.ddyg.mvp.mine.ui.activity.IntegralRecordingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IntegralRecordingModule.class, dependencies = AppComponent.class)
public interface IntegralRecordingComponent {
    void inject(IntegralRecordingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the supplied view itself injectable; a null argument makes Dagger throw
         * NullPointerException.
         */
        @BindsInstance
        Builder view(IntegralRecordingContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless view and appComponent were both set.
         */
        IntegralRecordingComponent build();
    }
}

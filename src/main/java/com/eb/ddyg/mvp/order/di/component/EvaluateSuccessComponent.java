/*
 * Dagger component wiring EvaluateSuccessModule and AppComponent into EvaluateSuccessActivity;
 * bindings marked @ActivityScope live as long as one built instance.
 */
package com.eb.ddyg.mvp.order.di.component;

import com.eb.ddyg.mvp.order.contract.EvaluateSuccessContract;
import com.eb.ddyg.mvp.order.di.module.EvaluateSuccessModule;
import com.eb.ddyg.mvp.order.ui.activity.EvaluateSuccessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 Component 接口, Dagger 将会根据提供的 {@link Module} 中的方法生成 {@link DaggerEvaluateSuccessComponent}
 * 展品 {@link #inject(EvaluateSuccessActivity)} 方法会将对应的实例注入进 Activity 中
 *
 */
@ActivityScope
@Component(modules = EvaluateSuccessModule.class, dependencies = AppComponent.class)
public interface EvaluateSuccessComponent {

    void inject(EvaluateSuccessActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the View instance to the graph; passing null throws.
         */
        @BindsInstance
        Builder view(EvaluateSuccessContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException when a required builder call was skipped.
         */
        EvaluateSuccessComponent build();
    }
}

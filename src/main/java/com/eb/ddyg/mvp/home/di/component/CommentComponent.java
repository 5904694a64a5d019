/*
 * Dagger component scoped to the activity's lifetime. It wires CommentModule for CommentActivity
 * and reads app-wide bindings from AppComponent.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.CommentContract;
import com.eb.ddyg.mvp.home.di.module.CommentModule;
import com.eb.ddyg.mvp.home.ui.activity.CommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为CommentModule中的方法传的参数建立依赖关系
 */

@ActivityScope
@Component(modules = CommentModule.class, dependencies = AppComponent.class)
public interface CommentComponent {

    void inject(CommentActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentComponent build();
    }
}

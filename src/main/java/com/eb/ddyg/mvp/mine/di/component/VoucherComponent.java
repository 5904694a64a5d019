/*
 * Dagger component for VoucherActivity: the builder takes a view and AppComponent, and build()
 * yields a graph resolving VoucherContract.Model via VoucherModule.
 */
package com.eb.ddyg.mvp.mine.di.component;

import com.eb.ddyg.mvp.mine.contract.VoucherContract;
import com.eb.ddyg.mvp.mine.di.module.VoucherModule;
import com.eb.ddyg.mvp.mine.ui.activity.VoucherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VoucherModule.class, dependencies = AppComponent.class)
public interface VoucherComponent {
    void inject(VoucherActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VoucherContract.View view);

        Builder appComponent(AppComponent appComponent);

        VoucherComponent build();
    }
}

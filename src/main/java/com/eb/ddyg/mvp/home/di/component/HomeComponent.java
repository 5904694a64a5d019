/*
 * Fragment-scoped Dagger component that injects HomeFragment from HomeModule and AppComponent.
 */
package com.eb.ddyg.mvp.home.di.component;

import com.eb.ddyg.mvp.home.contract.HomeContract;
import com.eb.ddyg.mvp.home.di.module.HomeModule;
import com.eb.ddyg.mvp.home.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为HomeModule中的方法传的参数建立依赖关系
 */

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {

    void inject(HomeFragment homeFragment);

    /**
     * Setter order in this builder does not matter, but both appComponent and view must be set
     * before build(), and inject(homeFragment) runs after that.
     */
    @Component.Builder
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(HomeContract.View view);

        HomeComponent build();
    }
}

/*
 * Wires up the cart screen's objects as a fragment-scoped Dagger graph. It takes app-wide bindings
 * from AppComponent, adds CartModule's bindings and the supplied view, and fills CartFragment's
 * injected fields.
 */
package com.eb.ddyg.mvp.cart.di.component;

import com.eb.ddyg.mvp.cart.contract.CartContract;
import com.eb.ddyg.mvp.cart.di.module.CartModule;
import com.eb.ddyg.mvp.cart.ui.fragment.CartFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CartModule.class)
public interface CartComponent {
    void inject(CartFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view given here becomes CartPresenter's second constructor argument; both this and
         * appComponent must be set before build().
         */
        @BindsInstance
        Builder view(CartContract.View view);

        Builder appComponent(AppComponent appComponent);

        CartComponent build();
    }
}

/*
 * Tells Dagger to supply CartModel wherever CartContract.Model is requested, such as
 * CartPresenter's constructor.
 */
package com.eb.ddyg.mvp.cart.di.module;

import com.eb.ddyg.mvp.cart.contract.CartContract;
import com.eb.ddyg.mvp.cart.model.CartModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CartModule {

    @Binds
    abstract CartContract.Model bindCartModel(CartModel model);

}

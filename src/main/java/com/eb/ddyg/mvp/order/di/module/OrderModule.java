/*
 * Lets Dagger supply OrderModel wherever OrderContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.OrderContract;
import com.eb.ddyg.mvp.order.model.OrderModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class OrderModule {

    /**
     * There is no body: the OrderModel that Dagger provides is returned unchanged, typed as the
     * contract interface.
     */
    @Binds
    abstract OrderContract.Model bindOrderModel(OrderModel model);

}

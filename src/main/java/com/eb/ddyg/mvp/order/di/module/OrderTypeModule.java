/*
 * Lets Dagger supply OrderTypeModel wherever OrderTypeContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.OrderTypeContract;
import com.eb.ddyg.mvp.order.model.OrderTypeModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class OrderTypeModule {

    /**
     * There is no body: the OrderTypeModel that Dagger provides is returned unchanged, typed as
     * the contract interface.
     */
    @Binds
    abstract OrderTypeContract.Model bindOrderTypeModel(OrderTypeModel model);

}

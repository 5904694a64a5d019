/*
 * Lets Dagger supply OrderDetailModel wherever OrderDetailContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.OrderDetailContract;
import com.eb.ddyg.mvp.order.model.OrderDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class OrderDetailModule {

    /**
     * There is no body: the OrderDetailModel that Dagger provides is returned unchanged, typed as
     * the contract interface.
     */
    @Binds
    abstract OrderDetailContract.Model bindOrderDetailModel(OrderDetailModel model);

}

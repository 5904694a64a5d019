/*
 * Lets Dagger supply SaleOrderModel wherever SaleOrderContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.SaleOrderContract;
import com.eb.ddyg.mvp.order.model.SaleOrderModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class SaleOrderModule {

    /**
     * There is no body: the SaleOrderModel that Dagger provides is returned unchanged, typed as
     * the contract interface.
     */
    @Binds
    abstract SaleOrderContract.Model bindSaleOrderModel(SaleOrderModel model);

}

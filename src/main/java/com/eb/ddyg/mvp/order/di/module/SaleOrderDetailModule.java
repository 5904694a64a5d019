/*
 * Lets Dagger supply SaleOrderDetailModel wherever SaleOrderDetailContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.SaleOrderDetailContract;
import com.eb.ddyg.mvp.order.model.SaleOrderDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class SaleOrderDetailModule {

    /**
     * There is no body: the SaleOrderDetailModel that Dagger provides is returned unchanged, typed
     * as the contract interface.
     */
    @Binds
    abstract SaleOrderDetailContract.Model bindSaleOrderDetailModel(SaleOrderDetailModel model);

}

/*
 * Lets Dagger supply SaleReviewModel wherever SaleReviewContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.SaleReviewContract;
import com.eb.ddyg.mvp.order.model.SaleReviewModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class SaleReviewModule {

    /**
     * There is no body: the SaleReviewModel that Dagger provides is returned unchanged, typed as
     * the contract interface.
     */
    @Binds
    abstract SaleReviewContract.Model bindSaleReviewModel(SaleReviewModel model);

}

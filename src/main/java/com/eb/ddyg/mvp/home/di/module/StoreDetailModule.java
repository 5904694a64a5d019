/*
 * Dagger binding mapping StoreDetailContract.Model to StoreDetailModel, which must implement that
 * interface for the binding to compile.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.StoreDetailContract;
import com.eb.ddyg.mvp.home.model.StoreDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreDetailModule {

    @Binds
    abstract StoreDetailContract.Model bindStoreDetailModel(StoreDetailModel model);
}

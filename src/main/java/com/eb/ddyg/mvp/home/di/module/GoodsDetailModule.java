/*
 * Dagger binding that satisfies GoodsDetailContract.Model with GoodsDetailModel; the parameter
 * type decides which implementation is injected.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.GoodsDetailContract;
import com.eb.ddyg.mvp.home.model.GoodsDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsDetailModule {

    @Binds
    abstract GoodsDetailContract.Model bindGoodsDetailModel(GoodsDetailModel model);
}

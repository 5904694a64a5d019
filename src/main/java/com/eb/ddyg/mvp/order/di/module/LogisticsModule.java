/*
 * Lets Dagger supply LogisticsModel wherever LogisticsContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.LogisticsContract;
import com.eb.ddyg.mvp.order.model.LogisticsModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class LogisticsModule {

    @Binds
    abstract LogisticsContract.Model bindLogisticsModel(LogisticsModel model);

}

/*
 * Dagger module declaring a single @Binds rule so that requests for RushDetailContract.Model
 * receive RushDetailModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.RushDetailContract;
import com.eb.ddyg.mvp.mine.model.RushDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class RushDetailModule {

    @Binds
    abstract RushDetailContract.Model bindRushDetailModel(RushDetailModel model);

}

/*
 * Lets Dagger supply ApplySaleModel wherever ApplySaleContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.ApplySaleContract;
import com.eb.ddyg.mvp.order.model.ApplySaleModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class ApplySaleModule {

    @Binds
    abstract ApplySaleContract.Model bindApplySaleModel(ApplySaleModel model);

}

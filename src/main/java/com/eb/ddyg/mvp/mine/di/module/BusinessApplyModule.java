/*
 * Dagger module whose one @Binds method maps BusinessApplyContract.Model to BusinessApplyModel;
 * the abstract class only declares the rule and is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.BusinessApplyContract;
import com.eb.ddyg.mvp.mine.model.BusinessApplyModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class BusinessApplyModule {

    @Binds
    abstract BusinessApplyContract.Model bindBusinessApplyModel(BusinessApplyModel model);

}

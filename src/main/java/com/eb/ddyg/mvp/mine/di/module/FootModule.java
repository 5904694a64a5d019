/*
 * Dagger module mapping FootContract.Model to FootModel through one @Binds method; the class is
 * abstract and only declares the rule.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.FootContract;
import com.eb.ddyg.mvp.mine.model.FootModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class FootModule {

    @Binds
    abstract FootContract.Model bindFootModel(FootModel model);

}

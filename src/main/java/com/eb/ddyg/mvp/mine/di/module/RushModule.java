/*
 * Dagger module mapping RushContract.Model to RushModel through one @Binds method; the class is
 * abstract and only declares the rule.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.RushContract;
import com.eb.ddyg.mvp.mine.model.RushModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class RushModule {

    @Binds
    abstract RushContract.Model bindRushModel(RushModel model);

}

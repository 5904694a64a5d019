/*
 * Dagger module mapping JoinContract.Model to JoinModel through one @Binds method; the class is
 * abstract and only declares the rule.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.JoinContract;
import com.eb.ddyg.mvp.mine.model.JoinModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class JoinModule {

    @Binds
    abstract JoinContract.Model bindJoinModel(JoinModel model);

}

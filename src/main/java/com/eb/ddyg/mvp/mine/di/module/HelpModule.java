/*
 * Dagger module mapping HelpContract.Model to HelpModel through one @Binds method; the class is
 * abstract and only declares the rule.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.HelpContract;
import com.eb.ddyg.mvp.mine.model.HelpModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class HelpModule {

    @Binds
    abstract HelpContract.Model bindHelpModel(HelpModel model);

}

/*
 * Dagger module whose one @Binds method maps SystemMessageContract.Model to SystemMessageModel;
 * the abstract class only declares the rule and is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.SystemMessageContract;
import com.eb.ddyg.mvp.mine.model.SystemMessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class SystemMessageModule {

    @Binds
    abstract SystemMessageContract.Model bindSystemMessageModel(SystemMessageModel model);

}

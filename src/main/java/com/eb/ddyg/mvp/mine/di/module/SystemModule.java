/*
 * Dagger module whose single @Binds method makes SystemModel the object handed out for
 * SystemContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.SystemContract;
import com.eb.ddyg.mvp.mine.model.SystemModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class SystemModule {

    @Binds
    abstract SystemContract.Model bindSystemModel(SystemModel model);

}

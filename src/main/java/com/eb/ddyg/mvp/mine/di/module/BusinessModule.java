/*
 * Dagger module whose single @Binds method makes BusinessModel the object handed out for
 * BusinessContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.BusinessContract;
import com.eb.ddyg.mvp.mine.model.BusinessModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class BusinessModule {

    @Binds
    abstract BusinessContract.Model bindBusinessModel(BusinessModel model);

}

/*
 * Dagger module whose single @Binds method makes IngeralModel the object handed out for
 * IngeralContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.IngeralContract;
import com.eb.ddyg.mvp.mine.model.IngeralModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class IngeralModule {

    @Binds
    abstract IngeralContract.Model bindIngeralModel(IngeralModel model);

}

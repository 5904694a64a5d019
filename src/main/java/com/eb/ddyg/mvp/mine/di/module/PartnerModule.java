/*
 * Dagger module whose single @Binds method makes PartnerModel the object handed out for
 * PartnerContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.PartnerContract;
import com.eb.ddyg.mvp.mine.model.PartnerModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class PartnerModule {

    @Binds
    abstract PartnerContract.Model bindPartnerModel(PartnerModel model);

}

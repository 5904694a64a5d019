/*
 * Dagger module declaring a single @Binds rule so that requests for PartnerApplyContract.Model
 * receive PartnerApplyModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.PartnerApplyContract;
import com.eb.ddyg.mvp.mine.model.PartnerApplyModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class PartnerApplyModule {

    @Binds
    abstract PartnerApplyContract.Model bindPartnerApplyModel(PartnerApplyModel model);

}

/*
 * Dagger module whose one @Binds method maps IntegralRecordingContract.Model to
 * IntegralRecordingModel, so that type is supplied wherever the contract is requested; the class
 * is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.IntegralRecordingContract;
import com.eb.ddyg.mvp.mine.model.IntegralRecordingModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class IntegralRecordingModule {

    @Binds
    abstract IntegralRecordingContract.Model bindIntegralRecordingModel(IntegralRecordingModel model);

}

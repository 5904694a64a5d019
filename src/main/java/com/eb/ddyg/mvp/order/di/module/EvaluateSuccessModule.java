/*
 * Lets Dagger supply EvaluateSuccessModel wherever EvaluateSuccessContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.EvaluateSuccessContract;
import com.eb.ddyg.mvp.order.model.EvaluateSuccessModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class EvaluateSuccessModule {

    @Binds
    abstract EvaluateSuccessContract.Model bindEvaluateSuccessModel(EvaluateSuccessModel model);

}

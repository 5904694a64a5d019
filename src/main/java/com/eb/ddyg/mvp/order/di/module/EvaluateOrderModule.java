/*
 * Lets Dagger supply EvaluateOrderModel wherever EvaluateOrderContract.Model is injected.
 */
package com.eb.ddyg.mvp.order.di.module;

import com.eb.ddyg.mvp.order.contract.EvaluateOrderContract;
import com.eb.ddyg.mvp.order.model.EvaluateOrderModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class EvaluateOrderModule {

    @Binds
    abstract EvaluateOrderContract.Model bindEvaluateOrderModel(EvaluateOrderModel model);

}

/*
 * Dagger binding that resolves PaySuccessContract.Model to PaySuccessModel, so consumers depend
 * only on the contract interface.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.PaySuccessContract;
import com.eb.ddyg.mvp.home.model.PaySuccessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PaySuccessModule {

    @Binds
    abstract PaySuccessContract.Model bindPaySuccessModel(PaySuccessModel model);
}

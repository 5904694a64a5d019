/*
 * Dagger module whose one @Binds method maps BankManagementContract.Model to BankManagementModel;
 * the abstract class only declares the rule and is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.BankManagementContract;
import com.eb.ddyg.mvp.mine.model.BankManagementModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class BankManagementModule {

    @Binds
    abstract BankManagementContract.Model bindBankManagementModel(BankManagementModel model);

}

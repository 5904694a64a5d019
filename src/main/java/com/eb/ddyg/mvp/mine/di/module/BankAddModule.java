/*
 * Dagger module mapping BankAddContract.Model to BankAddModel through one @Binds method; the class
 * is abstract and only declares the rule.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.BankAddContract;
import com.eb.ddyg.mvp.mine.model.BankAddModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class BankAddModule {

    @Binds
    abstract BankAddContract.Model bindBankAddModel(BankAddModel model);

}

/*
 * Dagger module whose one @Binds method maps AccountSettingContract.Model to AccountSettingModel;
 * the abstract class only declares the rule and is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.AccountSettingContract;
import com.eb.ddyg.mvp.mine.model.AccountSettingModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class AccountSettingModule {

    @Binds
    abstract AccountSettingContract.Model bindAccountSettingModel(AccountSettingModel model);

}

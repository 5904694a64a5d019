/*
 * Binds ForgetPwdContract.Model to CommModel, the one class that implements this contract together
 * with seven others.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.ForgetPwdContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPwdModule {

    @Binds
    abstract ForgetPwdContract.Model bindForgetPwdModel(CommModel model);
}

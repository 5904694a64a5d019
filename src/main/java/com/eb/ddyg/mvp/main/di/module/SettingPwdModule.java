/*
 * Binds SettingPwdContract.Model to CommModel, which Dagger builds through its injectable
 * constructor and then field injection.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.SettingPwdContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingPwdModule {
    
    @Binds
    abstract SettingPwdContract.Model bindSettingPwdModel(CommModel model);
}

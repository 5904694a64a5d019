/*
 * Binds BindingInviteContract.Model to CommModel, so this contract's Model is the shared CommModel
 * class.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.BindingInviteContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindingInviteModule {
    @Binds
    abstract BindingInviteContract.Model bindBingdingInviteModel(CommModel model);
}

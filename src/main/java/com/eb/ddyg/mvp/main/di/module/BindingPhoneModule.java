/*
 * Binds BindingPhoneContract.Model to CommModel, so any injection of that interface receives a
 * CommModel built by Dagger.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.BindingPhoneContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindingPhoneModule {

    @Binds
    abstract BindingPhoneContract.Model bindBingdingPhoneModel(CommModel model);
}

/*
 * Binds StartUpContract.Model to CommModel, the same request-forwarding class that the other
 * binding modules use.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.StartUpContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StartUpModule {

    @Binds
    abstract StartUpContract.Model bindStartUpModel(CommModel model);
}

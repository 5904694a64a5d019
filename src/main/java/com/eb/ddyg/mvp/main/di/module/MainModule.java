/*
 * Binds MainContract.Model to CommModel, so Dagger supplies the concrete class wherever the
 * interface is requested.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.MainContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(CommModel model);
}

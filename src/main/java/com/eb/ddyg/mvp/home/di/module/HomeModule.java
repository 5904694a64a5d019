/*
 * Dagger binding that supplies HomeModel wherever HomeContract.Model is injected, with no
 * hand-written construction code.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.HomeContract;
import com.eb.ddyg.mvp.home.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}

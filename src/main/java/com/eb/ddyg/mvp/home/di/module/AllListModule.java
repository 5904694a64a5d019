/*
 * Dagger binding so that wherever AllListContract.Model is requested, AllListModel is injected.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.AllListContract;
import com.eb.ddyg.mvp.home.model.AllListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AllListModule {

    @Binds
    abstract AllListContract.Model bindAllListModel(AllListModel model);
}

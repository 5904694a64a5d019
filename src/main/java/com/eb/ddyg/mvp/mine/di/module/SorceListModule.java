/*
 * Dagger module declaring a single @Binds rule so that requests for SorceListContract.Model
 * receive SorceListModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.SorceListContract;
import com.eb.ddyg.mvp.mine.model.SorceListModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class SorceListModule {

    @Binds
    abstract SorceListContract.Model bindSorceListModel(SorceListModel model);

}

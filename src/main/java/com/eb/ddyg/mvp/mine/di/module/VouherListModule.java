/*
 * Dagger module declaring a single @Binds rule so that requests for VouherListContract.Model
 * receive VouherListModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.VouherListContract;
import com.eb.ddyg.mvp.mine.model.VouherListModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class VouherListModule {

    @Binds
    abstract VouherListContract.Model bindVouherListModel(VouherListModel model);

}

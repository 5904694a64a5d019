/*
 * Dagger module declaring a single @Binds rule so that requests for BusinessListContract.Model
 * receive BusinessListModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.BusinessListContract;
import com.eb.ddyg.mvp.mine.model.BusinessListModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class BusinessListModule {

    @Binds
    abstract BusinessListContract.Model bindBusinessListModel(BusinessListModel model);

}

/*
 * Dagger module declaring a single @Binds rule so that requests for GroupListContract.Model
 * receive GroupListModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.GroupListContract;
import com.eb.ddyg.mvp.mine.model.GroupListModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class GroupListModule {

    @Binds
    abstract GroupListContract.Model bindGroupListModel(GroupListModel model);

}

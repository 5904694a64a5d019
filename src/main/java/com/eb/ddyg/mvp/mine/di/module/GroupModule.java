/*
 * Dagger module whose single @Binds method makes GroupModel the object handed out for
 * GroupContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.GroupContract;
import com.eb.ddyg.mvp.mine.model.GroupModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class GroupModule {

    @Binds
    abstract GroupContract.Model bindGroupModel(GroupModel model);

}

/*
 * Dagger module whose single @Binds method makes RushListModel the object handed out for
 * RushListContract.Model; the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.RushListContract;
import com.eb.ddyg.mvp.mine.model.RushListModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class RushListModule {

    @Binds
    abstract RushListContract.Model bindRushListModel(RushListModel model);

}

/*
 * Dagger module whose single @Binds method makes AboutModel the object handed out for
 * AboutContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.AboutContract;
import com.eb.ddyg.mvp.mine.model.AboutModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class AboutModule {

    @Binds
    abstract AboutContract.Model bindAboutModel(AboutModel model);

}

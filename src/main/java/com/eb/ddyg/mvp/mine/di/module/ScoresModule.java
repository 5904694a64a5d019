/*
 * Dagger module whose single @Binds method makes ScoresModel the object handed out for
 * ScoresContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.ScoresContract;
import com.eb.ddyg.mvp.mine.model.ScoresModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class ScoresModule {

    @Binds
    abstract ScoresContract.Model bindScoresModel(ScoresModel model);

}

/*
 * Dagger module whose single @Binds method makes MessageModel the object handed out for
 * MessageContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.MessageContract;
import com.eb.ddyg.mvp.mine.model.MessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);

}

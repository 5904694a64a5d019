/*
 * Dagger binding so that requests for CommentContract.Model receive CommentModel, built through
 * its injectable constructor.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.CommentContract;
import com.eb.ddyg.mvp.home.model.CommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentModule {

    @Binds
    abstract CommentContract.Model bindCommentModel(CommentModel model);
}

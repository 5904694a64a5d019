/*
 * Dagger module declaring a single @Binds rule so that requests for InvitationContract.Model
 * receive InvitationModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.InvitationContract;
import com.eb.ddyg.mvp.mine.model.InvitationModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class InvitationModule {

    @Binds
    abstract InvitationContract.Model bindInvitationModel(InvitationModel model);

}

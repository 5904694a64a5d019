/*
 * Dagger binding so that anything asking for ConfirmOrderContract.Model gets ConfirmOrderModel;
 * the abstract method needs no body.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.ConfirmOrderContract;
import com.eb.ddyg.mvp.home.model.ConfirmOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConfirmOrderModule {

    @Binds
    abstract ConfirmOrderContract.Model bindConfirmOrderModel(ConfirmOrderModel model);
}

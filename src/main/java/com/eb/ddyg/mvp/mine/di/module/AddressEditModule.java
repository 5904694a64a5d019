/*
 * Dagger module declaring a single @Binds rule so that requests for AddressEditContract.Model
 * receive AddressEditModel; no instance of this class exists.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.AddressEditContract;
import com.eb.ddyg.mvp.mine.model.AddressEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class AddressEditModule {

    @Binds
    abstract AddressEditContract.Model bindAddressEditModel(AddressEditModel model);

}

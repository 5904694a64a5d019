/*
 * Dagger module whose single @Binds method makes AddressModel the object handed out for
 * AddressContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.AddressContract;
import com.eb.ddyg.mvp.mine.model.AddressModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class AddressModule {

    @Binds
    abstract AddressContract.Model bindAddressModel(AddressModel model);

}

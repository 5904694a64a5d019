/*
 * Dagger module whose single @Binds method makes VoucherModel the object handed out for
 * VoucherContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.VoucherContract;
import com.eb.ddyg.mvp.mine.model.VoucherModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class VoucherModule {

    @Binds
    abstract VoucherContract.Model bindVoucherModel(VoucherModel model);

}

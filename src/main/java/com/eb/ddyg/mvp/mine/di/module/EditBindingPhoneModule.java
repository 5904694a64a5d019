/*
 * Dagger module whose one @Binds method maps EditBindingPhoneContract.Model to
 * EditBindingPhoneModel, so that type is supplied wherever the contract is requested; the class is
 * never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.EditBindingPhoneContract;
import com.eb.ddyg.mvp.mine.model.EditBindingPhoneModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class EditBindingPhoneModule {

    @Binds
    abstract EditBindingPhoneContract.Model bindEditBindingPhoneModel(EditBindingPhoneModel model);

}

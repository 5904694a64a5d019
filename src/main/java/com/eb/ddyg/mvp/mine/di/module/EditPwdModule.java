/*
 * Dagger module whose single @Binds method makes EditPwdModel the object handed out for
 * EditPwdContract.Model; being abstract, the class is never instantiated.
 */
package com.eb.ddyg.mvp.mine.di.module;

import com.eb.ddyg.mvp.mine.contract.EditPwdContract;
import com.eb.ddyg.mvp.mine.model.EditPwdModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 展示 {@link Module} 的用法
 * <p>
 * ================================================
 */


@Module
public abstract class EditPwdModule {

    @Binds
    abstract EditPwdContract.Model bindEditPwdModel(EditPwdModel model);

}

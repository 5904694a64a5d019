/*
 * Binds LoginContract.Model to CommModel, so injecting that interface yields a CommModel built
 * through its @Inject constructor.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.LoginContract;
import com.eb.ddyg.mvp.main.model.CommModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(CommModel model);
}

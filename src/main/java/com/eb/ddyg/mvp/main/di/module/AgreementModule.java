/*
 * Tells Dagger that any request for AgreementContract.Model is served by an injected
 * AgreementModel instance.
 */
package com.eb.ddyg.mvp.main.di.module;

import com.eb.ddyg.mvp.main.contract.AgreementContract;
import com.eb.ddyg.mvp.main.model.AgreementModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AgreementModule {
    @Binds
    abstract AgreementContract.Model bindAgreementModel(AgreementModel model);
}

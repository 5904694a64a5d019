/*
 * Dagger binding mapping SelectCouponContract.Model to SelectCouponModel, which must implement
 * that interface for the binding to compile.
 */
package com.eb.ddyg.mvp.home.di.module;

import com.eb.ddyg.mvp.home.contract.SelectCouponContract;
import com.eb.ddyg.mvp.home.model.SelectCouponModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectCouponModule {

    @Binds
    abstract SelectCouponContract.Model bindSelectCouponModel(SelectCouponModel model);
}

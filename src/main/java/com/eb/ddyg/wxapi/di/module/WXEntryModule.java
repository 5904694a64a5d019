/*
 * Tells Dagger to supply a WXEntryModel wherever WXEntryContract.Model is requested.
 */
package com.eb.ddyg.wxapi.di.module;

import com.eb.ddyg.wxapi.contract.WXEntryContract;
import com.eb.ddyg.wxapi.model.WXEntryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WXEntryModule {

    @Binds
    abstract WXEntryContract.Model bindWXEntryModel(WXEntryModel model);

}

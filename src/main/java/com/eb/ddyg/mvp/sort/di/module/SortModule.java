/*
 * Maps requests for SortContract.Model to SortModel, built through its injectable constructor.
 */
package com.eb.ddyg.mvp.sort.di.module;

import com.eb.ddyg.mvp.sort.contract.SortContract;
import com.eb.ddyg.mvp.sort.model.SortModel;

import dagger.Binds;

@dagger.Module
public abstract class SortModule {

    @Binds
    abstract SortContract.Model bindSortModel(SortModel model);
}

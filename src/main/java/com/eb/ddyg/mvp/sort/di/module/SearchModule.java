/*
 * Maps requests for SearchContract.Model to SearchModel, so no hand-written provider method is
 * needed.
 */
package com.eb.ddyg.mvp.sort.di.module;

import com.eb.ddyg.mvp.sort.contract.SearchContract;
import com.eb.ddyg.mvp.sort.model.SearchModel;

import dagger.Binds;

@dagger.Module
public abstract class SearchModule {

    @Binds
    abstract SearchContract.Model bindSearchModel(SearchModel model);
}

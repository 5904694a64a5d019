/*
 * Maps requests for SearchResultContract.Model to SearchResultModel, which the graph builds
 * through its injectable constructor.
 */
package com.eb.ddyg.mvp.sort.di.module;

import com.eb.ddyg.mvp.sort.contract.SearchResultContract;
import com.eb.ddyg.mvp.sort.model.SearchResultModel;

import dagger.Binds;

@dagger.Module
public abstract class SearchResultModule {

    @Binds
    abstract SearchResultContract.Model bindSearchResultModel(SearchResultModel model);
}

/*
 * Fetches search results for the search-result screen: search hands the request body to the search
 * call of the BaseServiec Retrofit service obtained from the repository manager, and onDestroy
 * drops the injected Gson and Application references after the base cleanup.
 */
package com.eb.ddyg.mvp.sort.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.mvp.sort.contract.SearchResultContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SearchResultModel extends BaseModel implements SearchResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both fields are null after this, so nothing may use them once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SearchResultBean>> search(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class)
                .search(params);
    }
}

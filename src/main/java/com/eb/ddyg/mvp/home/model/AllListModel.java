/*
 * Activity-scoped data source for two list requests. Each method obtains the BaseServiec Retrofit
 * interface from the repository manager and returns its Observable untouched. Subscription,
 * threading and error handling are left to the caller.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AllListBean;
import com.eb.ddyg.mvp.home.contract.AllListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AllListModel extends BaseModel implements AllListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after the base cleanup, so any use of them after this call sees
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both list calls share the same request and response types; only the service method differs.
     */
    @Override
    public Observable<BaseResponse<AllListBean>> rushList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).rushList(body);
    }

    @Override
    public Observable<BaseResponse<AllListBean>> assembleList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).assembleList(body);
    }
}

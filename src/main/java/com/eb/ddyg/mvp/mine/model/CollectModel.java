/*
 * Reads and deletes entries in the collection list. getCollectList and delCollectList each forward
 * the caller's RequestBody to the matching BaseServiec Retrofit method, which they get from the
 * inherited repository manager, and return the Observable unchanged. Dagger fills Gson and
 * Application after construction, and onDestroy nulls them.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CollectListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.CollectContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped to the activity component, so one model serves the whole activity graph.
 */
@ActivityScope
public class CollectModel extends BaseModel implements CollectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CollectListBean>> getCollectList(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getCollectList(file);
    }

    @Override
    public Observable<BaseResponse<NullBean>> delCollectList(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).delCollectList(file);
    }
}

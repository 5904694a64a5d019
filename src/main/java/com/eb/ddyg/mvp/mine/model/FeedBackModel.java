/*
 * Sends user feedback. saveOpinion hands the caller's request body to the Retrofit service
 * obtained from the repository manager and returns the resulting Observable, whose payload is an
 * empty NullBean. The injected Gson and Application fields are released in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.FeedBackContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first. The two injected fields are then nulled so the model stops holding
     * the Gson and Application objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> saveOpinion(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).saveOpinion(body);
    }
}

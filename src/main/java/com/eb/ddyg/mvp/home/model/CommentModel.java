/*
 * Activity-scoped data source for the comment request. It fetches the BaseServiec Retrofit
 * interface from the repository manager and returns the call's Observable as is. Subscription and
 * threading are left to the caller.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.mvp.home.contract.CommentContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CommentModel extends BaseModel implements CommentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then drops the injected Gson and Application references; later reads
     * of them return null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CommentListBean>> comment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).comment(body);
    }
}

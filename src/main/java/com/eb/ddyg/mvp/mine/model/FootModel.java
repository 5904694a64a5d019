/*
 * Offers two remote calls over a user history. userHistory returns a FootListBean for the given
 * request body, and delUserHistory returns only an empty NullBean. Both take the Retrofit service
 * from the repository manager on each call and return its Observable as is. The injected Gson and
 * Application fields are cleared in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.mine.FootListBean;
import com.eb.ddyg.mvp.mine.contract.FootContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FootModel extends BaseModel implements FootContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FootModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup before nulling the injected fields, leaving both null afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FootListBean>> userHistory(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).userHistory(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> delUserHistory(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).delUserHistory(body);
    }
}

/*
 * Passes message requests for an activity-scoped screen to the BaseServiec Retrofit service
 * obtained from the repository manager. One call returns a SystemMessageBean response and the
 * other a NullBean response. Gson and Application are set after construction and set to null in
 * onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.eb.ddyg.mvp.mine.contract.SystemMessageContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SystemMessageModel extends BaseModel implements SystemMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SystemMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both methods ask the repository manager for the service on each call and hand over the
     * request body untouched. Nothing here subscribes, so the caller picks the thread and handles
     * failures.
     */
    @Override
    public Observable<BaseResponse<SystemMessageBean>> allMessage(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).allMessage(requestBody);
    }

    @Override
    public Observable<BaseResponse<NullBean>> delMessage(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).delMessage(requestBody);
    }
}

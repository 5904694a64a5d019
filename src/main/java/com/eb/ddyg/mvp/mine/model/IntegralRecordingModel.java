/*
 * Activity-scoped model for IntegralRecordingContract. The constructor keeps the repository
 * manager, and Gson and Application come by field injection and are nulled in onDestroy after the
 * base cleanup. The point-list request goes through BaseServiec.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.mine.contract.IntegralRecordingContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class IntegralRecordingModel extends BaseModel implements IntegralRecordingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IntegralRecordingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards the caller's body as is and adds no operators to the returned Observable, so
     * threading and errors are left to the subscriber.
     */
    @Override
    public Observable<BaseResponse<ScoresListBean>> getUserPointList(RequestBody rb) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserPointList(rb);
    }
}

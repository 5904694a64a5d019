/*
 * Fragment-scoped model for MineContract that requests user data through BaseServiec. The
 * constructor keeps the repository manager, Gson and Application arrive afterwards by field
 * injection, and onDestroy nulls those two after the base cleanup.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.MineContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Forwards the body unchanged and returns the service's Observable of UserInfoBean as is, so
     * subscription, threading and error handling belong to the caller.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(requestBody);
    }
}

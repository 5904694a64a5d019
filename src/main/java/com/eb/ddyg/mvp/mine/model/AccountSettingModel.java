/*
 * Model behind AccountSettingContract. getUserMsg() passes the request body to the BaseServiec
 * Retrofit service and returns its Observable of UserInfoBean. mGson and mApplication are set by
 * field injection and cleared in onDestroy().
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.AccountSettingContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AccountSettingModel extends BaseModel implements AccountSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class's onDestroy(); any later read of these fields sees null.
        mGson = null;
        mApplication = null;
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody requestBody) {
        // The service is obtained from the repository manager on each call, and the Observable is
        // returned without being subscribed here.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(requestBody);
    }
}

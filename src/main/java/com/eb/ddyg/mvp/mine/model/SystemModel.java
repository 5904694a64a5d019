/*
 * Fetches a PhoneBean response from the BaseServiec Retrofit service obtained through the
 * repository manager. Gson and Application are injected after construction and released in
 * onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.mvp.mine.contract.SystemContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SystemModel extends BaseModel implements SystemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SystemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PhoneBean>> getCommonTel() {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getCommonTel();
    }
}

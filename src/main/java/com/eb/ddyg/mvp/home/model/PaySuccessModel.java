/*
 * Forwards an assemBleBean request body to BaseServiec, obtained through the repository manager
 * handed to the base class, and returns that call's Observable of BaseResponse<AssemBleBean>
 * unchanged. Gson and Application arrive by field injection after the constructor and are cleared
 * in onDestroy.
 */
package com.eb.ddyg.mvp.home.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AssemBleBean;
import com.eb.ddyg.mvp.home.contract.PaySuccessContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PaySuccessModel extends BaseModel implements PaySuccessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PaySuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AssemBleBean>> assemBleBean(RequestBody body) {
        // The service is requested from the repository manager on every call rather than held in a
        // field.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).assemBleBean(body);
    }
}

/*
 * Sends three kinds of request body to the BaseServiec Retrofit service through the repository
 * manager and returns its Observables. One is typed with FileBean, one with PersonalBean and one
 * with NullBean. Gson and Application are injected into fields after construction and set to null
 * in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PersonalBean;
import com.eb.ddyg.mvp.mine.contract.UserContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FileBean>> uploadsFile(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).uploadsFile(requestBody);
    }

    @Override
    public Observable<BaseResponse<PersonalBean>> userMsg(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).userMsg(requestBody);
    }

    @Override
    public Observable<BaseResponse<NullBean>> saveUserMsg(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).saveUserMsg(requestBody);
    }
}

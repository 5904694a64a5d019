/*
 * Handles the requests for changing the bound phone number. changePhone, setNewPhone and code each
 * forward the caller's RequestBody to the BaseServiec Retrofit method with the same name, which
 * they get from the repository manager inherited from BaseModel. Each returns the service's
 * Observable unchanged, and the model adds no checks or ordering of its own. Dagger injects Gson
 * and Application after construction, and onDestroy clears them.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.EditBindingPhoneContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One instance per activity-scoped component, shared across that activity's graph.
 */
@ActivityScope
public class EditBindingPhoneModel extends BaseModel implements EditBindingPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditBindingPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> changePhone(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).changePhone(file);
    }

    @Override
    public Observable<BaseResponse<NullBean>> setNewPhone(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).setNewPhone(file);
    }

    @Override
    public Observable<BaseResponse<CodeBean>> code(RequestBody file) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).code(file);
    }
}

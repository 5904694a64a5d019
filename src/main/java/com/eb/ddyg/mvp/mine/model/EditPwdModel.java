/*
 * Supplies two network calls, one for the login password and one for the pay password. Each passes
 * the caller's request body to a Retrofit service taken from the repository manager and returns
 * that Observable unchanged, with an empty NullBean payload. The Gson and Application fields are
 * set by field injection after construction and cleared in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.EditPwdContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class EditPwdModel extends BaseModel implements EditPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then drops the two injected references, so both fields read
     * null once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> changePassword(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).changePassword(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> changePayPassword(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).changePayPassword(body);
    }
}

/*
 * Serves the agreement request by getting the BaseServiec Retrofit interface from the repository
 * manager and returning that call's Observable unchanged. Dagger builds the model through its
 * injectable constructor, sets Gson and Application afterwards by field injection, and onDestroy
 * clears both.
 */
package com.eb.ddyg.mvp.main.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AgreementBean;
import com.eb.ddyg.mvp.main.contract.AgreementContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AgreementModel extends BaseModel implements AgreementContract.Model {


    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then drops both injected references, so any use of these
     * fields after destruction sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The request body is passed through as given and no mapping happens here, so the caller
     * unwraps the BaseResponse itself.
     */
    @Override
    public Observable<BaseResponse<AgreementBean>> agreement(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).agreement(requestBody);

    }
}

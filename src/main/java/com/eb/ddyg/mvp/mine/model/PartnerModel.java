/*
 * Activity-scoped model for PartnerContract that sends caller-built request bodies to the
 * BaseServiec Retrofit service. Each method gets that service from the repository manager held by
 * BaseModel and returns the service's Observable unchanged. Subscribing, threading and error
 * handling are therefore left to the caller. Gson and Application arrive by field injection and
 * are cleared in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PartnerBean;
import com.eb.ddyg.mvp.mine.contract.PartnerContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PartnerModel extends BaseModel implements PartnerContract.Model {
    /**
     * Package-visible so PartnerModel_MembersInjector can set it without a setter.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PartnerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so code that runs after teardown must not rely on these
        // fields.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> becomePartner(RequestBody body) {
        // The body goes out untouched, and the response type NullBean means the caller only looks
        // at the BaseResponse wrapper.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).becomePartner(body);
    }

    @Override
    public Observable<BaseResponse<FileListBean>> uploadsListFile(RequestBody body) {
        // Calls obtainRetrofitService again rather than caching the service in a field, so the
        // repository manager decides whether it reuses the service.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).uploadsListFile(body);
    }

    @Override
    public Observable<BaseResponse<PartnerBean>> getPartnerdetail(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getPartnerdetail(body);
    }
}

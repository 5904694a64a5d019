/*
 * Fragment-scoped model for RushListContract with three request methods on the BaseServiec
 * Retrofit service. Each method gets the service from the repository manager in BaseModel, passes
 * the RequestBody through and returns the resulting Observable unchanged. Gson and Application
 * come from field injection and are cleared in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.mvp.mine.contract.RushListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Fragment scope, unlike the activity-scoped models beside it, so a fragment component must bind
 * this model.
 */
@FragmentScope
public class RushListModel extends BaseModel implements RushListContract.Model {
    /**
     * Package-visible so RushListModel_MembersInjector can set it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RushListModel(IRepositoryManager repositoryManager) {
            super(repositoryManager);
    }

    @Override
    public void onDestroy() {
            super.onDestroy();
            // Cleared after the base teardown, so later reads of these fields return null.
            this.mGson = null;
            this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<RushingListBean>>> rushingList(RequestBody body) {
        // The response wraps a List<RushingListBean>, while logList returns a single LogListBean
        // that holds its own content.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).rushingList(body);
    }

    @Override
    public Observable<BaseResponse<LogListBean>> logList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).logList(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> cancelRushList(RequestBody body) {
        // NullBean as the payload means the caller only checks the BaseResponse wrapper for the
        // result.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).cancelRushList(body);
    }
}

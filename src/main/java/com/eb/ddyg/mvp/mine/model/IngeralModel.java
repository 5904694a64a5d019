/*
 * Activity-scoped model behind IngeralContract. The constructor keeps the repository manager, and
 * Gson and Application arrive afterwards by field injection. Both request methods look up
 * BaseServiec through the repository manager and return its Observable unchanged, which leaves
 * subscription and error handling to the caller.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.IngeralContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class IngeralModel extends BaseModel implements IngeralContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IngeralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected fields only after the base cleanup has run. cash and code never read
     * these fields, so clearing them has no effect on the requests.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NullBean>> cash(RequestBody rb) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).cash(rb);
    }

    @Override
    public Observable<BaseResponse<CodeBean>> code(RequestBody rb) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).code(rb);
    }
}

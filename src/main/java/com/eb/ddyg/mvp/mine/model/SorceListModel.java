/*
 * Supplies the user point list for a fragment-scoped screen by passing a request body to the
 * BaseServiec Retrofit service that the repository manager returns. Gson and Application are set
 * after construction and cleared to null in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.mine.contract.SorceListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class SorceListModel extends BaseModel implements SorceListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SorceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ScoresListBean>> getUserPointList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserPointList(requestBody);
    }
}

/*
 * Model for a coupon list screen: it passes a prepared request body to the couponList call of the
 * Retrofit service obtained through the repository manager and returns the resulting Observable.
 * Gson and Application arrive by field injection after construction and are cleared again in
 * onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CouponListBean;
import com.eb.ddyg.mvp.mine.contract.VouherListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class VouherListModel extends BaseModel implements VouherListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VouherListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CouponListBean>> couponList(RequestBody body) {
        // Nothing is sent here; the request starts only when a presenter subscribes to the
        // returned Observable.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).couponList(body);

    }
}

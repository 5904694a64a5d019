/*
 * Activity-scoped model for RushDetailContract with five request methods on the BaseServiec
 * Retrofit service. Each method gets the service from the repository manager kept by BaseModel,
 * passes the caller's RequestBody through and returns the service's Observable of BaseResponse
 * unchanged. No threading, caching or error mapping is added here. Gson and Application are set by
 * field injection after construction and nulled in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.RushDetailBean;
import com.eb.ddyg.bean.RushSpeacBean;
import com.eb.ddyg.mvp.mine.contract.RushDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class RushDetailModel extends BaseModel implements RushDetailContract.Model{
    /**
     * Package-visible so RushDetailModel_MembersInjector can assign it from the same package.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RushDetailModel(IRepositoryManager repositoryManager) {
            super(repositoryManager);
    }

    @Override
    public void onDestroy() {
            super.onDestroy();
            // The fields are nulled only after the base teardown has run, so reading them after
            // onDestroy gives null.
            this.mGson = null;
            this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RushDetailBean>> rushDetail(RequestBody body) {
        // Each call asks the repository manager for the service again instead of keeping it in a
        // field.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).rushDetail(body);
    }

    @Override
    public Observable<BaseResponse<List<RushSpeacBean>>> spec(RequestBody body) {
        // The only request here whose payload is a list, so BaseResponse wraps List<RushSpeacBean>
        // instead of a single bean.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).spec(body);
    }

    @Override
    public Observable<BaseResponse<GoodsPriceBean>> goodsPrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsPrice(body);
    }

    @Override
    public Observable<BaseResponse<GoodDetailBean>> goodsBuy(RequestBody body) {
        // Returns a GoodDetailBean rather than a purchase-specific type, so callers read the
        // purchase result from that bean.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).goodsBuy(body);
    }

    @Override
    public Observable<BaseResponse<GoRushGoodsBean>> rushChange(RequestBody body) {
        // Like the other methods, this returns the Observable as built, so the caller subscribes
        // and chooses schedulers.
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).rushChange(body);
    }
}

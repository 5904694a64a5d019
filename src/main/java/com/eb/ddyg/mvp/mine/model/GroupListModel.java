/*
 * Gathers six remote calls in a fragment-scoped model: listing the user's assemble orders,
 * cancelling one, confirming receipt, deleting an order, paying and reading user info. Each method
 * passes its request body straight to the Retrofit service from the repository manager and returns
 * that Observable without mapping it. The calls differ only in payload type: FightListBean for the
 * list, PayOrderBean for payOrder, UserInfoBean for getUserMsg, and an empty NullBean for the
 * other three. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.GroupListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class GroupListModel extends BaseModel implements GroupListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GroupListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Performs the base cleanup, then nulls both injected fields so the model no longer references
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FightListBean>> myAssembleList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).myAssembleList(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> cancelAssembleOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).cancelAssembleOrder(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> confirmReceiveOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).confirmReceiveOrder(body);
    }

    @Override
    public Observable<BaseResponse<NullBean>> orderDel(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).orderDel(body);
    }

    /**
     * Unlike the cancel, confirm and delete calls, this one returns a PayOrderBean payload, so the
     * caller receives data back from the payment request.
     */
    @Override
    public Observable<BaseResponse<PayOrderBean>> payOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).payOrder(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserMsg(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getUserMsg(body);
    }
}

/*
 * Drives a fragment's list of assemble orders. requestData loads one page filtered by status, and
 * cancelOrder, delOrder and confirmOrder each act on one order by id. requestUserData returns the
 * user's info to the view together with the order number and pay type it was given, and
 * getPayOrderInfo submits a payment for an order number. Every request is built with the token
 * saved in shared preferences and passes through RxUtils.handleBaseResult. Results reach the view
 * only through callbacks, and failures go to the injected RxErrorHandler.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.mine.contract.GroupListContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 *
 * 描述：拼团列表
 */
@FragmentScope
public class GroupListPresenter extends BasePresenter<GroupListContract.Model, GroupListContract.View> {
    /**
     * Dagger fills these four fields after construction, and onDestroy sets each of them back to
     * null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger builds this with the contract's model and view, and BasePresenter keeps them as
     * mModel and mRootView, which every request below reads.
     */
    @Inject
    public GroupListPresenter(GroupListContract.Model model, GroupListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, and the injected references are dropped only after
        // that.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestData(int page, String status) {
        // The page is sent as text, so page 3 goes out as "3", while status is passed through
        // unchanged.
        mModel.myAssembleList(RequestParamUtils.buildAssembleList(mApplication, DataHelper.getStringSF(mApplication,"token"), status, String.valueOf(page)))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once the stream ends by success, error or disposal, so
                        // the view's loading state is ended even when the request fails.
                        mRootView.finishLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<FightListBean>(mErrorHandler) {
                    @Override
                    public void onNext(FightListBean fightListBean) {
                        mRootView.requestDataSuccess(fightListBean);
                    }
                });
    }

    /**
     * 取消拼团订单
     *
     * @param id
     */
    public void cancelOrder(String id, final int position) {
        // The view gets back only the position passed in, not the id, so that position must still
        // match the same row when the reply arrives.
        mModel.cancelAssembleOrder(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication,"token"), id))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.cancelOrderSuccess(position);
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param id
     */
    public void delOrder(String id, final int position) {
        // Success is reported through the same cancelOrderSuccess callback as cancelOrder, so the
        // view handles a deleted order and a cancelled one alike, by position.
        mModel.orderDel(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication,"token"), id))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.cancelOrderSuccess(position);
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param id
     */
    public void confirmOrder(String id) {
        // Unlike cancel and delete, the success callback gets the response object and no list
        // position.
        mModel.confirmReceiveOrder(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication,"token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.confirmOrderSuccess(nullBean);
                    }
                });
    }

    public void requestUserData(final String order_sn, final String payType) {
        // Only the token is sent, and order_sn and payType are captured by the subscriber and
        // handed back unchanged alongside the user info.
        mModel.getUserMsg(RequestParamUtils.buildT(mApplication,DataHelper.getStringSF(mApplication,"token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.requestUserDataSuccess(userInfoBean,order_sn,payType);
                    }
                });
    }


    public void getPayOrderInfo(String order_sn, String payType, int cardId, String payPwd) {
        // The builder takes token, password, pay type, card id and order number in that order,
        // which differs from this method's parameter order.
        mModel.payOrder(RequestParamUtils.buildPayOrder(mApplication,DataHelper.getStringSF(mApplication, "token"),payPwd,payType,cardId,order_sn))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PayOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayOrderBean confirmOrderBean) {
                        mRootView.getPayOrderInfoSuccess(confirmOrderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On any failure the view is told first through pwdFail, and super.onError
                        // then passes the error on to the RxErrorHandler, so both happen.
                        mRootView.pwdFail();
                        super.onError(t);
                    }
                });
    }
}

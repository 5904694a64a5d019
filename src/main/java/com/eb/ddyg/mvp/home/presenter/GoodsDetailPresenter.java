/*
 * Drives the goods detail screen. Each public method builds request parameters with
 * RequestParamUtils, most of them with the login token read from shared preferences under "token".
 * It then calls one model endpoint and passes the result to a matching success callback on the
 * view. Every request runs through the same composed transformers (schedulers, base-result
 * handling, lifecycle binding) and an ErrorHandleSubscriber that reports failures to the injected
 * RxErrorHandler. The phone flow is the only two-step one: the number from getCommonTel is fetched
 * first, and call permission must be granted before the view receives it.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.GoodsSpecBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.bean.StoreCouponBean;
import com.eb.ddyg.mvp.home.contract.GoodsDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Activity-scoped, so one instance serves one detail screen; model and view come through the
 * constructor and the four fields below are injected after construction.
 */
@ActivityScope
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.Model, GoodsDetailContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber and to the permission request, so failures from all
     * requests end up in this one handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only in requestPermission, to find the top activity that RxPermissions is bound to.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Context for building request parameters, reading the stored token and base-result handling.
     */
    @Inject
    Application mApplication;

    @Inject
    public GoodsDetailPresenter(GoodsDetailContract.Model model, GoodsDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base class tears down first; the injected references are then cleared so the presenter
     * keeps no application, manager or handler once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestGoodsInfo(String id) {
        // The composed steps run in order: scheduler setup tied to the view, base-result handling,
        // then binding to the view's lifecycle so the subscription ends with the screen.
        mModel.info(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodsInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsInfoBean goodsInfoBean) {
                        mRootView.requestGoodsInfoSuccess(goodsInfoBean);
                    }

                    // Unlike the other requests, a failure here also closes the screen via
                    // killMyself; super.onError is still called so the RxErrorHandler reports the
                    // error.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.killMyself();
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches the specification for item id, passing an empty string where the other requests pass
     * the stored token. type is not sent and only travels back to the view unchanged with the
     * result.
     */
    public void requestGoodsSpec(String type, String id) {
        mModel.goodsSpec(RequestParamUtils.buildTI(mApplication, "", id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodsSpecBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsSpecBean goodsSpecBean) {
                        mRootView.requestGoodsSpecSuccess(type, goodsSpecBean);
                    }
                });
    }

    /**
     * ids is passed as is to buildGoodsPrice without a token; the result goes to
     * getGoodsPriceSuccess, the same callback requestAssPrice uses, so the view cannot tell the
     * two sources apart by callback.
     */
    public void requestGoodsPrice(String ids) {
        mModel.goodsPrice(RequestParamUtils.buildGoodsPrice(mApplication, ids))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodsPriceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsPriceBean goodsPriceBean) {
                        mRootView.getGoodsPriceSuccess(goodsPriceBean);
                    }
                });

    }

    /**
     * Orders selectGoods for delivery to addressId; selectGoods itself is handed back to the view
     * together with the response.
     */
    public void buyGoods(String addressId, String selectGoods) {
        mModel.goodsBuy(RequestParamUtils.buildGoodsDetail(mApplication, DataHelper.getStringSF(mApplication, "token"), addressId, selectGoods))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodDetailBean goodDetailBean) {
                        mRootView.requestBuyGoodsSuccess(selectGoods, goodDetailBean);
                    }
                });
    }

    /**
     * Calls the collect endpoint for item id with the token; the NullBean response is passed to
     * the view unchanged.
     */
    public void requestCollect(String id) {
        mModel.collect(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.requestCollectSuccess(nullBean);
                    }
                });
    }

    /**
     * Builds parameters from token, storeId and goodsId through buildTIG and delivers the store's
     * coupon data to the view.
     */
    public void requestStoreCoupon(String storeId, String goodsId) {
        mModel.storeCoupon(RequestParamUtils.buildTIG(mApplication, DataHelper.getStringSF(mApplication, "token"), storeId, goodsId))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<StoreCouponBean>(mErrorHandler) {
                    @Override
                    public void onNext(StoreCouponBean storeCouponBean) {
                        mRootView.requestStoreCouponSuccess(storeCouponBean);
                    }
                });
    }

    /**
     * The response carries no data, so the view is told which coupon succeeded by echoing the
     * couponId argument.
     */
    public void requestCoupon(String couponId) {
        mModel.receiveCoupon(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), couponId))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean storeCouponBean) {
                        mRootView.requestCouponSuccess(couponId);
                    }
                });
    }

    /**
     * Argument order matters: buildAddBuyCar receives goodId before key, the reverse of this
     * method's parameters.
     */
    public void requestAddBuyCar(String key, String goodId, String goodNum) {
        mModel.addBuyCar(RequestParamUtils.buildAddBuyCar(mApplication, DataHelper.getStringSF(mApplication, "token"), goodId, key, goodNum + ""))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean storeCouponBean) {
                        mRootView.addBuyCarSuccess();
                    }
                });
    }

    /**
     * Sends rush, price and auto with the token; on success only auto is handed back to the view.
     */
    public void requestRush(String rush, String price, String auto) {
        mModel.rush(RequestParamUtils.buildRush(mApplication, DataHelper.getStringSF(mApplication, "token"), rush, price, auto))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean storeCouponBean) {
                        mRootView.requestRushSuccess(auto);
                    }
                });
    }

    /**
     * Cancels by id through the cancelRush endpoint; the view gets a callback with no arguments.
     */
    public void cancelRush(String id) {
        mModel.cancelRush(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"), id))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean storeCouponBean) {
                        mRootView.cancelRushSuccess();
                    }
                });
    }


    /**
     * Prices an assemble option from key and assembleId without a token, delivering through the
     * same getGoodsPriceSuccess callback as requestGoodsPrice.
     */
    public void requestAssPrice(String key, String assembleId, String type) {
        mModel.assemblePrice(RequestParamUtils.buildAss(mApplication, key, assembleId))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodsPriceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsPriceBean goodsPriceBean) {
                        mRootView.getGoodsPriceSuccess(goodsPriceBean);
                    }
                });
    }

    public void buyAssGoods(String orderId, String pingStatus, String addressId, String selectGoods) {
        mModel.assembleBuy(RequestParamUtils.buildAssGoodsDetail(mApplication, DataHelper.getStringSF(mApplication, "token"),
                orderId, pingStatus, addressId, selectGoods))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodDetailBean goodDetailBean) {
                        // orderId and pingStatus are written onto the response before it reaches
                        // the view, so requestBuyGoodsSuccess gets them on the same bean type that
                        // buyGoods delivers.
                        goodDetailBean.setOrder_id(orderId);
                        goodDetailBean.setPing_status(pingStatus);
                        mRootView.requestBuyGoodsSuccess(selectGoods, goodDetailBean);
                    }
                });
    }

    /**
     * First step of the phone flow: the fetched number goes to requestPermission rather than
     * straight to the view.
     */
    public void requestPhone() {
        mModel.getCommonTel()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PhoneBean>(mErrorHandler) {
                    @Override
                    public void onNext(PhoneBean phoneBean) {
                        requestPermission(phoneBean);
                    }
                });
    }

    /**
     * Asks for call permission through RxPermissions bound to the current top activity, which must
     * be a FragmentActivity or the cast throws. Only a grant passes the number to the view; both
     * denial callbacks are empty, so a refusal ends the flow without any callback.
     */
    private void requestPermission(PhoneBean phoneBean) {
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Timber.e("申请成功");
                mRootView.requestPhoneSuccess(phoneBean);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }


}

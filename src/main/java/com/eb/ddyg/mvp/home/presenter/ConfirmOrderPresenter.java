/*
 * Drives the order confirmation screen: it fetches goods details for a chosen address, submits
 * normal, group and flash-sale orders, loads user data and pays an order. Every request reads the
 * saved "token" string through DataHelper and goes through the model and the shared result,
 * scheduling and lifecycle transformers. Each reply reaches a matching view callback, and errors
 * reach the injected RxErrorHandler. None of these chains has a doFinally, so finishRequest is
 * never called from here. The payment calls also call pwdFail on any error, and the flash-sale
 * submit ends by posting an event and closing the view.
 */
package com.eb.ddyg.mvp.home.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.ConfirmOrderBean;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.mvp.home.contract.ConfirmOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.Model, ConfirmOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ConfirmOrderPresenter(ConfirmOrderContract.Model model, ConfirmOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. Every request method reads mApplication for the token
        // and the parameters, so none may run afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * selectGoods is both sent and passed back unchanged with the reply, so the view knows which
     * selection the returned details belong to.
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
     * isCar is forwarded as given to buildConfirmOrder. The reply goes to submitOrderSuccess, the
     * same callback that submitAssOrder uses.
     */
    public void submitOrder(String addressId, String isCar, String goods) {
        mModel.confirmOrder(RequestParamUtils.buildConfirmOrder(mApplication, DataHelper.getStringSF(mApplication, "token"), addressId, isCar, goods))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ConfirmOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ConfirmOrderBean confirmOrderBean) {
                        mRootView.submitOrderSuccess(confirmOrderBean);
                    }
                });
    }

    /**
     * The builder takes payPwd, payType and order_sn in that order, which is the reverse of this
     * method's parameter order; keep the two in step when editing.
     */
    public void getPayOrderInfo(String order_sn, String payType, String payPwd) {
        mModel.payOrder(RequestParamUtils.buildPayOrder(mApplication, DataHelper.getStringSF(mApplication, "token"), payPwd, payType, order_sn))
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

                    // Any error here, whether from the network or the server, calls pwdFail first,
                    // and then super.onError hands the throwable to mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.pwdFail();
                        super.onError(t);
                    }
                });
    }

    /**
     * Same as the overload above, but a cardId is passed to the builder between payType and
     * order_sn. Because cardId is an int, the call site picks this overload by argument type.
     */
    public void getPayOrderInfo(String order_sn, String payType, int cardId, String payPwd) {
        mModel.payOrder(RequestParamUtils.buildPayOrder(mApplication, DataHelper.getStringSF(mApplication, "token"), payPwd, payType, cardId, order_sn))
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
                        mRootView.pwdFail();
                        super.onError(t);
                    }
                });
    }

    /**
     * Only the token is sent. order_sn and payType are not part of the request; they are handed
     * back unchanged with the user data in requestUserDataSuccess.
     */
    public void requestUserData(String order_sn, String payType) {
        mModel.getUserMsg(RequestParamUtils.buildT(mApplication, DataHelper.getStringSF(mApplication, "token")))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.requestUserDataSuccess(userInfoBean, order_sn, payType);
                    }
                });

    }

    /**
     * Group-order counterpart of submitOrder: ping_status and order_id are sent with the address
     * and goods, and the reply reaches the same submitOrderSuccess callback.
     */
    public void submitAssOrder(String addressId, String ping_status, String order_id, String goods) {
        mModel.confirmBuy(RequestParamUtils.buildAssOrder(mApplication, DataHelper.getStringSF(mApplication, "token"), addressId, ping_status, order_id, goods))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ConfirmOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ConfirmOrderBean confirmOrderBean) {
                        mRootView.submitOrderSuccess(confirmOrderBean);
                    }
                });
    }

    /**
     * Parameters reach buildAssGoodsDetail as order_id, ping_status, address_id and selectGoods,
     * in the same order as declared here.
     */
    public void buyAssGoods(String order_id, String ping_status, String address_id, String selectGoods) {
        mModel.assembleBuy(RequestParamUtils.buildAssGoodsDetail(mApplication, DataHelper.getStringSF(mApplication, "token"), order_id, ping_status, address_id, selectGoods))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodDetailBean goodDetailBean) {
                        // The bean is stamped with the caller's order_id and ping_status before it
                        // reaches the view, so requestBuyGoodsSuccess, shared with buyGoods,
                        // carries them alongside the details.
                        goodDetailBean.setOrder_id(order_id);
                        goodDetailBean.setPing_status(ping_status);
                        mRootView.requestBuyGoodsSuccess(selectGoods, goodDetailBean);
                    }
                });

    }

    /**
     * The builder receives addressId, num, rushId and specId in the declared order, and the reply
     * goes to requestRushGoodsSuccess.
     */
    public void requestRushGoods(String addressId, String num, String rushId, String specId) {
        mModel.rushChange(RequestParamUtils.builRushGoodsDetail(mApplication, DataHelper.getStringSF(mApplication, "token"), addressId, num, rushId, specId))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoRushGoodsBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoRushGoodsBean goodDetailBean) {
                        mRootView.requestRushGoodsSuccess(goodDetailBean);
                    }
                });

    }

    public void submitRushGoods(String addressId, String rushId, String num, String specId, String remark) {
        // Argument order differs from the parameters: rushId comes before addressId, and remark
        // comes before specId.
        mModel.changeConfirm(RequestParamUtils.builSubmitRushGoods(mApplication, DataHelper.getStringSF(mApplication, "token"), rushId, addressId, num, remark, specId))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean NullBean) {
                        // On success the message is shown first. Then the event with value true is
                        // posted under the tag "change_rush_goods" so its subscribers hear of it,
                        // and only then does killMyself close the view.
                        mRootView.showMessage("兑换成功");
                        EventBus.getDefault().post(true,"change_rush_goods");
                        mRootView.killMyself();
                    }
                });

    }

}

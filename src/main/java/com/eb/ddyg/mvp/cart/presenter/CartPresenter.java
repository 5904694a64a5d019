/*
 * Drives the shopping-cart screen. Each public method reads the saved token from
 * SharedPreferences, builds a request body with RequestParamUtils, calls the matching CartModel
 * endpoint and reports the result to the view. Every chain turns the BaseResponse into its payload
 * type with RxUtils.handleBaseResult, applies RxUtils scheduling for the view, and is bound to the
 * view's lifecycle. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber, so the
 * view callbacks here run only on success.
 */
package com.eb.ddyg.mvp.cart.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.cart.contract.CartContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CartPresenter extends BasePresenter<CartContract.Model, CartContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The model comes from CartModule's binding and the view from the component builder; the four
     * fields are injected after this constructor returns.
     */
    @Inject
    public CartPresenter(CartContract.Model model, CartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * page goes straight into the request body, so the caller keeps track of which page it wants.
     */
    public void requestBuyCarData(int page) {
        // The cart is fetched only when the saved "login" flag equals 1; otherwise the method
        // returns with no request and no view callback.
        if (DataHelper.getIntergerSF(mApplication, "login") == 1) {
            mModel.buyCarList(RequestParamUtils.buildTP(mApplication,
                    DataHelper.getStringSF(mApplication, "token"), page))
                    .compose(RxUtils.handleBaseResult(mApplication))
                    .compose(RxUtils.applySchedulers(mRootView))
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BuyCarListBean>(mErrorHandler) {
                        @Override
                        public void onNext(BuyCarListBean buyCarListBean) {
                            mRootView.requestBuyCarDataSuccess(buyCarListBean);
                        }
                    });
        }
    }

    /**
     * Sends one request for all selected items by joining their ids with commas, so ["12", "7"]
     * becomes "12,7"; an empty list still sends a request carrying an empty string.
     */
    public void deleteGoodsId(List<String> selectGoods) {
        mModel.delCarOrder(RequestParamUtils.delBuyCar(mApplication,
                DataHelper.getStringSF(mApplication, "token"), TextUtils.join(",", selectGoods)))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean buyCarListBean) {
                        mRootView.deleteSuccess();
                    }
                });
    }

    /**
     * Sends num as a string for a single goods_id; on success it calls the view's deleteSuccess
     * callback, the same one deleteGoodsId uses.
     */
    public void editGoodsNum(String num, String goods_id) {
        mModel.editCarOrder(RequestParamUtils.editBuyCar(mApplication,
                DataHelper.getStringSF(mApplication, "token"), goods_id, num))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean buyCarListBean) {
                        mRootView.deleteSuccess();
                    }
                });
    }

    /**
     * Requests checkout details for the given address and goods ids. goods_ids is passed back to
     * the view along with the response, so the view knows which items the result belongs to.
     */
    public void buyGoods(String address_id, String goods_ids) {
        mModel.goodsBuy(RequestParamUtils.buildGoodsDetail(mApplication,
                DataHelper.getStringSF(mApplication, "token"), address_id, goods_ids))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoodDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoodDetailBean goodDetailBean) {
                        mRootView.requestBuyGoodsSuccess(goods_ids, goodDetailBean);
                    }
                });
    }

}

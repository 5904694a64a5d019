/*
 * Drives the add, edit, view and delete actions for one shipping address. Each method reads the
 * saved token and lets RequestParamUtils turn it and the form values into a request body. It then
 * calls the matching model method, unwraps the base response, moves threading to the view's
 * schedulers and ties the stream to the view's lifecycle before subscribing. Add, edit and delete
 * all report through addAddressSuccess, while fetching details returns an AddressInfoBean, and
 * errors are handled by the injected RxErrorHandler rather than the view.
 */
package com.eb.ddyg.mvp.mine.presenter;

import android.app.Application;

import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.app.utils.RxUtils;
import com.eb.ddyg.bean.AddressInfoBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.mvp.mine.contract.AddressEditContract;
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

@ActivityScope
public class AddressEditPresenter extends BasePresenter<AddressEditContract.Model, AddressEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Model and view come from the activity-scoped component; BasePresenter keeps them as mModel
     * and mRootView, which every request method below uses.
     */
    @Inject
    public AddressEditPresenter(AddressEditContract.Model model, AddressEditContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        // Clearing these means every request method must be called before onDestroy; afterwards
        // the token lookup and the body builders would receive a null Application.
        this.mApplication = null;
    }

    /**
     * 添加地址
     */
    public void requestAddAddress(String trueName,
                                  String tel,
                                  String prov,
                                  String city,
                                  String dist,
                                  String address,
                                  String isDefault) {
        // Argument order differs from this method's parameters: tel is passed after address, not
        // after trueName, so the builder's own order must be kept when either side changes.
        mModel.addAddress(RequestParamUtils.buildAddAddress(mApplication, DataHelper.getStringSF(mApplication, "token"),
                trueName, prov, city, dist, address, tel, isDefault))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean o) {
                        // The NullBean payload is ignored; reaching onNext is itself the success
                        // signal.
                        mRootView.addAddressSuccess();
                    }
                });

    }

    /**
     * 获取地址详情
     */
    public void requestAddAddressInfo(String addressId) {
        // buildTI pairs the token with the address id; delAddress and the business-detail request
        // in BusinessApplyPresenter use the same builder.
        mModel.addressInfo(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"),
                addressId))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AddressInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddressInfoBean addressInfoBean) {
                        mRootView.requestAddAddressInfoSuccess(addressInfoBean);
                    }
                });
    }

    /**
     * 编辑地址
     */
    public void requestEditAddress(String trueName,
                                   String tel,
                                   String prov,
                                   String city,
                                   String dist,
                                   String address,
                                   String isDefault,
                                   String addressId
                                   ) {
        // Same reordering as in requestAddAddress, with addressId appended last to identify the
        // address being edited.
        mModel.editAddress(RequestParamUtils.buildEditAddress(mApplication, DataHelper.getStringSF(mApplication, "token"),
                trueName, prov, city, dist, address, tel, isDefault,addressId))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    // Any value that passed handleBaseResult counts as success; the payload is not read, and the view
                    // gets the same callback as after adding.
                    @Override
                    public void onNext(Object s) {
                        mRootView.addAddressSuccess();
                    }
                });
    }

    /**
     * 删除地址
     * */
    public void delAddress(String addressId){
        // Uses the same token-plus-id body as requestAddAddressInfo; only the model method
        // differs.
        mModel.delAddress(RequestParamUtils.buildTI(mApplication, DataHelper.getStringSF(mApplication, "token"),
                addressId))
                .compose(RxUtils.handleBaseResult(mApplication))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    // Any value that passed handleBaseResult counts as success, and the view receives the same callback
                    // as after an add or an edit.
                    @Override
                    public void onNext(Object s) {
                        mRootView.addAddressSuccess();
                    }
                });
    }
}

/*
 * Implements the Model side of eight contracts in one class, so the login, register, password and
 * other screens share a single network layer. Each method gets the BaseServiec Retrofit interface
 * through the repository manager inherited from BaseModel. It then returns that call's Observable,
 * with the request body passed on unchanged. Instances come from the injectable constructor,
 * receive Gson and Application by field injection, and release both references in onDestroy.
 */
package com.eb.ddyg.mvp.main.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.mvp.main.contract.BindingInviteContract;
import com.eb.ddyg.mvp.main.contract.BindingPhoneContract;
import com.eb.ddyg.mvp.main.contract.ForgetPwdContract;
import com.eb.ddyg.mvp.main.contract.LoginContract;
import com.eb.ddyg.mvp.main.contract.MainContract;
import com.eb.ddyg.mvp.main.contract.RegisterContract;
import com.eb.ddyg.mvp.main.contract.SettingPwdContract;
import com.eb.ddyg.mvp.main.contract.StartUpContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ActivityScope is on the class, so a component of that scope that binds several of these
 * contracts reuses one CommModel instance for all of them.
 */
@ActivityScope
public class CommModel extends BaseModel implements
        BindingInviteContract.Model, BindingPhoneContract.Model, ForgetPwdContract.Model,
        LoginContract.Model, MainContract.Model, RegisterContract.Model,
        SettingPwdContract.Model, StartUpContract.Model {


    /**
     * Package-private so that CommModel_MembersInjector, in the same package, can assign it after
     * construction.
     */
    @Inject
    Gson mGson;

    /**
     * Set by field injection after the constructor runs and nulled again in onDestroy.
     */
    @Inject
    Application mApplication;

    @Inject
    public CommModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then nulls both injected fields, so code that reads them
     * after destruction gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes the body straight to the service's login call, and the caller unwraps the
     * BaseResponse that holds a UserBean.
     */
    @Override
    public Observable<BaseResponse<UserBean>> login(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).login(requestBody);
    }

    /**
     * Uses the same forwarding pattern and returns a CodeBean wrapped in a BaseResponse.
     */
    @Override
    public Observable<BaseResponse<CodeBean>> code(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).code(requestBody);

    }

    @Override
    public Observable<BaseResponse<UserBean>> otherlogin(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).otherlogin(requestBody);
    }

    /**
     * Forwards to forgetPassword, and the response payload type is NullBean.
     */
    @Override
    public Observable<BaseResponse<NullBean>> forgetPassword(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).forgetPassword(requestBody);

    }

    @Override
    public Observable<BaseResponse<NullBean>> forgetPayPassword(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).forgetPayPassword(requestBody);

    }

    /**
     * Forwards to register with the body untouched and returns a UserBean wrapped in a
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<UserBean>> register(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).register(requestBody);

    }

    @Override
    public Observable<BaseResponse<UserBean>> otherRegister(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).otherRegister(requestBody);

    }

    @Override
    public Observable<BaseResponse<NullBean>> setPayPassword(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(BaseServiec.class).setPayPassword(requestBody);

    }
}

/*
 * Loads help content. getHelpList takes no request body and returns an Observable of a HelpBean
 * list from the Retrofit service provided by the repository manager. Gson and Application are
 * field-injected after construction and cleared in onDestroy.
 */
package com.eb.ddyg.mvp.mine.model;

import android.app.Application;

import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.HelpBean;
import com.eb.ddyg.mvp.mine.contract.HelpContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HelpModel extends BaseModel implements HelpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HelpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, and then the two injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<HelpBean>>> getHelpList() {
        return mRepositoryManager.obtainRetrofitService(BaseServiec.class).getHelpList();
    }
}

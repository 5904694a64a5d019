/*
 * Home screen contract. index() takes no arguments and emits a BaseResponse of HomeBean, and the
 * view receives that bean or a finishRefresh signal.
 */
package com.eb.ddyg.mvp.home.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.home.HomeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {
        void requestDataSuccess(HomeBean homeBean);
        void finishRefresh();
    }

    //定义Model层接口
    interface Model extends IModel {
        Observable<BaseResponse<HomeBean>> index();
    }

}

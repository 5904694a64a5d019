/*
 * Neither the view nor the model interface adds anything beyond IView and IModel.
 */
package com.eb.ddyg.mvp.home.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SelectCouponContract {
    //对于经常使用的关于UI的方法可以定义到IView中,
    interface View extends IView {

    }

    //定义Model层接口
    interface Model extends IModel {

    }
}

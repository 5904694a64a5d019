/*
 * An empty MVP contract for registration, adding no methods to IView or IModel.
 */
package com.eb.ddyg.mvp.main.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RegisterContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}

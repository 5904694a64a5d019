package com.eb.ddyg.wxapi.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * WeChat's callback screen makes no request of its own: both sides are empty.
 */
public interface WXEntryContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}

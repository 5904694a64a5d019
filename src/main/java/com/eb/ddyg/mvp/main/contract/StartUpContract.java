/*
 * An empty MVP contract for the start-up screen, with no view or model methods.
 */
package com.eb.ddyg.mvp.main.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StartUpContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}

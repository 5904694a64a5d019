/*
 * Declares model and view roles with no calls for the scores screen's MVP pairing.
 */
package com.eb.ddyg.mvp.mine.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ScoresContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

}

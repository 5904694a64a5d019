// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 框架要求框架中的每个 View 都需要实现此类, 以满足规范
 */
public interface IView {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示信息
     */
    void showMessage(@NonNull String message);

    /**
     * 跳转 Activity
     */
    void launchActivity(@NonNull Intent intent);

    /**
     * 杀死自己
     */
    void killMyself();
}

// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

/**
 * 框架要求框架中的每个 Presenter 都需要实现此类, 以满足规范
 */
public interface IPresenter {

    /**
     * 在框架中 Activity/Fragment 的 onDestroy 时会默认调用 {@link IPresenter#onDestroy()}
     */
    void onDestroy();
}

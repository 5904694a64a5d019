// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * 让 Activity/Fragment 提供自己生命周期事件的 Subject, 供 RxLifecycleUtils 绑定请求
 */
public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}

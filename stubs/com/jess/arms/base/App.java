// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * 框架要求 Application 实现此接口, 以提供 {@link AppComponent}
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}

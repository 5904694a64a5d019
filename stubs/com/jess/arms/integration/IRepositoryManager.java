// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration;

import android.support.annotation.NonNull;

/**
 * 用来管理网络请求层
 */
public interface IRepositoryManager {

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}

// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview): only the members this app calls.
package com.zhpan.bannerview.holder;

import android.view.View;

/**
 * Fills one banner page: the page view is inflated from getLayoutId() and handed to onBind with
 * the page's data, its position and the number of pages.
 */
public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}

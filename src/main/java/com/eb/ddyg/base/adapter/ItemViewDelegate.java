/*
 * Describes one row type: its layout id, which items it matches, and how it binds them.
 */
package com.eb.ddyg.base.adapter;

import com.eb.ddyg.widget.adapter.ViewHolder;

public interface ItemViewDelegate<T> {


    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}

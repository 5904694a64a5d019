// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that names the view type (layout) it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}

// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview): only the members this app calls.
package com.zhpan.bannerview.holder;

/**
 * Gives the ViewHolder for each banner page.
 */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
